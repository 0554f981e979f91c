/*
 * Sub-course record whose fields, fee and days included, are all Strings.
 */
package com.quabezo.depc.academy.models

data class SubCourseModel(
    var id: String,
    var name: String,
    var dis: String,
    var fee: String,
    var days: String
)
