/*
 * Pairs an integer module id with its SubModuleTaskModel, and both fields can be reassigned.
 */
package com.quabezo.depc.academy.models

data class Task(
    var ModuleId: Int,
    var Module: SubModuleTaskModel

)
