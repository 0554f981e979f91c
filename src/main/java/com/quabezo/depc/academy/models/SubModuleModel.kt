package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills ModuleId from the key "Module_Id". Other keys must match property names exactly.
 */
data class SubModuleModel(
    var SMName: String,
    var SMDesc: String,
    var SMDuration: Int,
    var SMId: Int,
    var IsCompleted:Boolean=false,
    @SerializedName("Module_Id") var ModuleId: Int
) {}
