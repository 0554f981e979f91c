/*
 * Bundles five non-null strings, password included, for registering a student.
 */
package com.quabezo.depc.academy.models

data class StudentRegister(
    var SName:String,
    var SMobile:String,
    var SEmail:String,
    var pswd:String,
    var CName:String

)
