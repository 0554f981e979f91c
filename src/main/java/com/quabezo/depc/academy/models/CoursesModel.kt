package com.quabezo.depc.academy.models

/**
 * Unlike CourseModel_provide, Module here is never null and holds ModuleModel items.
 */
data class CoursesModel(var CName:String,var CDesc:String,var Module:ArrayList<ModuleModel>)
