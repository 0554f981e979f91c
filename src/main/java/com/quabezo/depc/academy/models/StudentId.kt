/*
 * Wraps one nullable student ID, kept as a string, in a data class.
 */
package com.quabezo.depc.academy.models

data class StudentId(
    var StdID:String?
)
