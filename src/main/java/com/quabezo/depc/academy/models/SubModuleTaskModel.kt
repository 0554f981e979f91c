/*
 * Sub-module task record; its properties use the capitalised names directly, needing no
 * SerializedName.
 */
package com.quabezo.depc.academy.models

data class SubModuleTaskModel(
    var SMName: String,
    var SMDesc: String,
    var SMDuration: Int,
    var IsCompleted: Boolean = false,
    var SMId: Int
)
