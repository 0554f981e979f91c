package com.quabezo.depc.academy.models

/**
 * Amounts are nullable Int, so arithmetic needs null handling first.
 */
data class FeeModel_2(
    var PaymentName : String?,
    var PaidOn : String?,
    var DueDate : String?,
    var Module : String?,
    var SubModule : String?,
    var DueAmount : Int?,
    var Arrears : Int?,
    var AmtPaid : Int?,
    var Status : String?,
    var BalanceDue : Int?
)
