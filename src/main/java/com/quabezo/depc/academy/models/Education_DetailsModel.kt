/*
 * Holds one education record; Gson maps capitalized JSON keys such as SDegree onto these nullable
 * string properties.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class Education_DetailsModel(
    @SerializedName("SDegree") var sDegree : String?,
    @SerializedName("SCollege") var sCollege : String?,
    @SerializedName("YoC") var yoC : String?,
    @SerializedName("SPercentage") var sPercentage : String?
)
