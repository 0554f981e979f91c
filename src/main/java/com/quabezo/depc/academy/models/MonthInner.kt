/*
 * Gson-mapped month entry pairing an id and name with its working-day count.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class MonthInner(@SerializedName("Mid") var mid : Int ,@SerializedName("MonthName") var monthName: String , @SerializedName("WorkingDays") var workingDays : Int)
