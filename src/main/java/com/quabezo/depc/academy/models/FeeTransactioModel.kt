package com.quabezo.depc.academy.models

/**
 * TAmount is a non-null Int, while Discount and AmountDue are nullable, so only those two may be
 * missing.
 */
data class FeeTransactioModel(
    var StdID: String?,
    var StdName: String?,
    var CName: String?,
    var fee: ArrayList<FeeModel_2>?,
    var TAmount: Int,
    var Discount:Int?,
    var AmountDue:Int?
)
