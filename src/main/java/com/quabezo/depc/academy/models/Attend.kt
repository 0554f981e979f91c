package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * Attendance record read by Gson; JSON "IsPresent" maps to isPresent, others by name.
 */
data class Attend(var Id: Int, @SerializedName("IsPresent") var isPresent: Boolean, var CurrentDate: String, var AttendanceDate: String)
