package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * Attendance entry for Gson; JSON keys Mid, IsPresent and AttendanceDate map to lowercase
 * properties, CurrentDate by name.
 */
data class AttendInner(@SerializedName("Mid") var mid: Int, @SerializedName("IsPresent") var isPresent: Boolean, var CurrentDate: String, @SerializedName("AttendanceDate") var attendanceDate: String)
