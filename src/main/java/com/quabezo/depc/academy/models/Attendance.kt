package com.quabezo.depc.academy.models

import java.util.ArrayList

/**
 * Pairs a list of MonthInner entries with a list of AttendInner entries.
 */
data class Attendance(var month: ArrayList<MonthInner>, var attendance: ArrayList<AttendInner>)
