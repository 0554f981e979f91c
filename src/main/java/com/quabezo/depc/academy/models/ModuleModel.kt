package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys "SubModule" and "ScheduleHours" onto differently named
 * properties.
 */
data class ModuleModel (var MName: String,
                        var MDesc: String,
                        @SerializedName(value="SubModule")
                        var SubModules: ArrayList<SubModuleModel>,
                        @SerializedName(value = "ScheduleHours")
                        var MDuration_original : String,
                        var ModuleId : Int) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * at 3.
     */
    var MDuration : Int = 3

    companion object
}
