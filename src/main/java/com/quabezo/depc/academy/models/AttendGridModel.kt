package com.quabezo.depc.academy.models

/**
 * Pdays and tdays per month. Nothing here keeps Pdays within tdays.
 */
data class AttendGridModel(var Pdays: Int,var tdays:Int,var monthname:String)
