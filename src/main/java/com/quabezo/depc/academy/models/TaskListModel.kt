/*
 * Gson-mapped task row; @SerializedName binds the ModuleId and IsCompleted JSON keys, and the
 * other fields match by property name.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class TaskListModel(
    @SerializedName("ModuleId") var  moduleId:Int,
    var  SMName:String,
    var TaskId:Int,
    var StdID:Int,
    var SMId:Int,
    @SerializedName("IsCompleted") var  isCompleted:Boolean
)
