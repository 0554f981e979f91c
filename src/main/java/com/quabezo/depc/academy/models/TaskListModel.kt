package com.quabezo.depc.academy.models

/**
 * Properties are mutable; changing one after insertion into a HashSet breaks later lookups.
 */
data class TaskListModel(
    var  ModuleId:Int,
    var  SMName:String,
    var TaskId:Int,
    var StdID:Int,
    var SMId:Int,
    var  IsCompleted:Boolean
)
