package com.quabezo.depc.academy.models

/**
 * Both dates are kept as plain strings, with no format enforced here.
 */
data class Attend(var Id: Int, var IsPresent: Boolean, var CurrentDate: String, var AttendanceDate: String)
