/*
 * Holds two strings and an Int, with no Gson key annotations.
 */
package com.quabezo.depc.academy.models

data class CourseModel(var cName:String,var cDis:String,var cImage:Int)
