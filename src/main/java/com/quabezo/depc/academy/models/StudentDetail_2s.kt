/*
 * Holds one student record as mutable properties, with equals, hashCode, copy and toString
 * generated from all constructor properties.
 */
package com.quabezo.depc.academy.models

/**
 * Every property accepts null except image, so any caller constructing this must pass a non-null
 * String there.
 */
data class StudentDetail_2s(
    var StdID:Int?,
    var SName: String?,
    var FName: String?,
    var Dob: String?,
    var Gender: String?,
    var SAddress: String?,
    var SState: String?,
    var Spincode: String?,
    var SMobile: String?,
    var SEmail: String?,
    var SPphone: String?,
    var SDegree: String?,
    var SCollege: String?,
    var YoC: String?,
    var SPercentage: String?,
    var username: String?,
    var pswd: String?,
    var image:String,
    var flag:Int?,
    var score:String?,
    var completedtask:String?,
    var performancereview:String?,
    var CouncilorName: String?,
    var CouncilorPhone: String?
)
