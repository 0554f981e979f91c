/*
 * Holds a student's profile fields in one mutable data class whose thirteen properties are all
 * nullable, so any may be absent.
 */
package com.quabezo.depc.academy.models

data class StudentDetail_2s_update(
    var StdID: Int?,
    var FName: String?,
    var Dob:String?,
    var Gender:String?,
    var SAddress:String?,
    var SState:String?,
    var Spincode:String?,
    var SPphone:String?,
    var SDegree:String?,
    var SColege:String?,
    var Yoc:String?,
    var SPercentage:String?,
    var image:String?

)
