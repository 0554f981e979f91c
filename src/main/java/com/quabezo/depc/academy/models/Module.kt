/*
 * Holds one module as Gson reads it, with an optional, possibly null submodule list.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class Module(
    var ModuleId: String,
    @SerializedName("MName") var mName: String,
    @SerializedName("MDesc") var mDesc: String,
    @SerializedName("SubModule") var subModule: ArrayList<SubModule>?
)
