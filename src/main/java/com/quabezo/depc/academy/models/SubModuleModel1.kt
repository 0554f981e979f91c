package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * Mname defaults to a single space, so isEmpty() is false; use isBlank().
 */
data class SubModuleModel1 (
    var SMName: String,
    var SMDesc: String,
    var SMDuration: Int,
    var SMId: Int,
    var IsCompleted: Boolean = false,
    @SerializedName("Module_Id") var ModuleId: Int,
    var Mname: String = " "
)
