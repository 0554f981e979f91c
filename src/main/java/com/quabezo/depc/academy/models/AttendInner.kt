package com.quabezo.depc.academy.models

/**
 * Same fields as Attend, but keyed by Mid instead of Id.
 */
data class AttendInner(var Mid: Int, var IsPresent: Boolean, var CurrentDate: String, var AttendanceDate: String)
