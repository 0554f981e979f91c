/*
 * Gson model of a sub-module, mapping each camelCase property to its capitalised JSON key.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class SubModuleModel(
    @SerializedName("SMName") var smName: String,
    @SerializedName("SMDesc") var smDesc: String,
    @SerializedName("SMDuration") var smDuration: Int,
    @SerializedName("SMId") var smId: Int,
    @SerializedName("IsCompleted") var isCompleted:Boolean=false,
    @SerializedName("Module_Id") var moduleId: Int
) {}
