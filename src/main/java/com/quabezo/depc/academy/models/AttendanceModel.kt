package com.quabezo.depc.academy.models

/**
 * Equality and hashCode cover all three fields, including the contents of the Attend list.
 */
data class AttendanceModel(var MonthName:String,var WorkingDays:Int,var Attend:ArrayList<Attend>)
