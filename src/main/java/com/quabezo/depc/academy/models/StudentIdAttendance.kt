/*
 * Pairs a nullable string student ID with a nullable integer mid value.
 */
package com.quabezo.depc.academy.models

data class StudentIdAttendance(
    var StdID:String?,
    var mid:Int?
)
