/*
 * Pairs a non-null email and password string for a student login.
 */
package com.quabezo.depc.academy.models

data class Studentlogin(
    var SEmail:String,
    var pswd:String

)
