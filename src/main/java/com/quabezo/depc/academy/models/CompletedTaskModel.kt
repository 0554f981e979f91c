/*
 * Mutable record of a finished task; its dates, message and status are strings, and only the paid
 * fee is an Int.
 */
package com.quabezo.depc.academy.models

data class CompletedTaskModel(
        var id:String,
        var tName:String,
        var tDis:String,
        var startDay:String,
        var expectedEndDays:String,
        var endday:String,
        var payedFee:Int,
        var msg:String,
        var status:String
)
