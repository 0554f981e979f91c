/*
 * Holds one student's fee record as Gson reads it from JSON, including a list of individual fee
 * entries.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * StdID and fee have no SerializedName, so their JSON keys must match these property names
 * exactly.
 */
data class FeeTransactioModel(
    var StdID: String?,
    @SerializedName("StdName") var stdName: String?,
    @SerializedName("CName") var cName: String?,
    var fee: ArrayList<FeeModel_2>?,
    @SerializedName("TAmount") var tAmount: Int,
    @SerializedName("Discount") var discount:Int?,
    @SerializedName("AmountDue") var amountDue:Int?
)
