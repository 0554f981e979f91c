/*
 * Plain fee record whose properties are all non-null and carry no serialized-name mappings.
 */
package com.quabezo.depc.academy.models

data class FeeModel(
    var id : String,
    var mName : String,
    var mDis : String,
    var startDay : String,
    var expectedEndDays : String,
    var feeTotal : Int,
    var payedFee : Int,
    var LastDay : String,
    var msg : String,
    var duefee : Int,
    var status : String
)
