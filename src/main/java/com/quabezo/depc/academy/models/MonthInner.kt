package com.quabezo.depc.academy.models

/**
 * Equality compares Mid, MonthName and WorkingDays together, not Mid alone.
 */
data class MonthInner(var Mid : Int ,var MonthName: String , var WorkingDays : Int)
