package com.quabezo.depc.academy.models

/**
 * All fields are nullable strings, so year and percentage stay unparsed.
 */
data class Education_DetailsModel(
    var SDegree : String?,
    var SCollege : String?,
    var YoC : String?,
    var SPercentage : String?
)
