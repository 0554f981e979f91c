/*
 * Gson fills these properties from the JSON keys MonthName, WorkingDays and Attend.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class AttendanceModel(@SerializedName("MonthName") var monthName:String,@SerializedName("WorkingDays") var workingDays:Int,@SerializedName("Attend") var attend:ArrayList<Attend>)
