/*
 * Mutable task record whose id, name, dis and days are all held as strings.
 */
package com.quabezo.depc.academy.models

data class TaskModel(
    var  id:String,
    var  name:String,
    var dis:String,
    var days:String
)
