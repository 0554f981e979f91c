/*
 * Holds one job opening as Gson reads it from JSON, with every field typed as a non-null String.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * RId, Title, phone and link have no SerializedName, so their JSON keys must match these exact
 * names.
 */
data class JobOpeningsModel(var RId: String,
                       var Title: String,
                       @SerializedName("RDescription") var rDescription: String,
                       @SerializedName("CompanyName") var companyName: String,
                       @SerializedName("CompanyAddress") var companyAddress: String,
                       var phone: String,
                       @SerializedName("PostedDate") var postedDate: String,
                       var link: String)
