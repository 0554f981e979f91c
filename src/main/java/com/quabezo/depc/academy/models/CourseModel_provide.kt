package com.quabezo.depc.academy.models

/**
 * Module is nullable, so callers must handle a missing module list.
 */
data class CourseModel_provide(
        var CourseId:String,
        var CName:String,
        var CDesc:String,
        var CDuration:String,
        var icons:String,
        var img:String,
        var Module:ArrayList<Module>?
)
