package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * Monthly attendance totals; JSON "Pdays" fills pdays, tdays and monthname map by name.
 */
data class AttendGridModel(@SerializedName("Pdays") var pdays: Int,var tdays:Int,var monthname:String)
