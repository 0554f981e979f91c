/*
 * Gson-mapped quote record with two quote texts and an image, all nullable.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class QuotesModel(@SerializedName("ID") var id: String?, @SerializedName("Quote_1") var quote_1: String?, @SerializedName("Quote_2") var quote_2: String?, var img: String?)
