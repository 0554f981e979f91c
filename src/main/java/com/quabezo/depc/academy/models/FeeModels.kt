/*
 * One payment entry; only AmtPaid is remapped to a camel-case property.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class FeeModels(
    @SerializedName("AmtPaid") var amtPaid : Int,
    var PaidOn : String,
    var AmtPending : Int,
    var Remarks : String
)
