/*
 * Holds one payment line with every property nullable; Gson maps keys such as PaidOn and AmtPaid
 * onto camel-case properties.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * PaymentName, SubModule, DueAmount and Arrears carry no annotation and keep capitalized property
 * names.
 */
data class FeeModel_2(
    var PaymentName : String?,
    @SerializedName("PaidOn") var paidOn : String?,
    @SerializedName("DueDate") var dueDate : String?,
    @SerializedName("Module") var module : String?,
    var SubModule : String?,
    var DueAmount : Int?,
    var Arrears : Int?,
    @SerializedName("AmtPaid") var amtPaid : Int?,
    @SerializedName("Status") var status : String?,
    @SerializedName("BalanceDue") var balanceDue : Int?
)
