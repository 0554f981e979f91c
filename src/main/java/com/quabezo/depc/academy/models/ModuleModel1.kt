/*
 * Gson-mapped course module: JSON keys MName, SubModule and ScheduleHours fill renamed properties,
 * with the hours kept as a string.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ModuleModel1(@SerializedName("MName") var mName: String,var MDesc :String,@SerializedName("SubModule") var subModules : ArrayList<SubModuleModel1> ,
                        @SerializedName("ScheduleHours") var MDuration_original:String,
                        var ModuleId :Int) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var MDuration : Int = 3


    companion object
}
