package com.quabezo.depc.academy.models

/**
 * No field accepts null, so every value must exist at construction.
 */
data class FeeModels(
    var AmtPaid : Int,
    var PaidOn : String,
    var AmtPending : Int,
    var Remarks : String
)
