/*
 * Variant of the sub-module model that also carries a module name under the key Mname.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class SubModuleModel1 (
    @SerializedName("SMName") var sMName: String,
    @SerializedName("SMDesc") var sMDesc: String,
    @SerializedName("SMDuration") var sMDuration: Int,
    var SMId: Int,
    @SerializedName("IsCompleted") var isCompleted: Boolean = false,
    @SerializedName("Module_Id") var ModuleId: Int,
    @SerializedName("Mname") var mname: String = " "
)
