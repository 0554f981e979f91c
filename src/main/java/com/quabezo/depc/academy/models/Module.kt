package com.quabezo.depc.academy.models

/**
 * SubModule is nullable, so callers must null-check it before iterating.
 */
data class Module(
    var ModuleId: String,
    var MName: String,
    var MDesc: String,
    var SubModule: ArrayList<SubModule>?
)
