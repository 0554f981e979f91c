/*
 * Holds one module as Gson reads it, keeping ScheduleHours as raw text alongside a separate
 * integer MDuration.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class ModuleModel (@SerializedName("MName") var mName: String,
                        @SerializedName("MDesc") var mDesc: String,
                        @SerializedName(value="SubModule")
                        var subModules: ArrayList<SubModuleModel>,
                        @SerializedName(value = "ScheduleHours")
                        var mDuration_original : String,
                        @SerializedName("ModuleId") var moduleId : Int) {
    /**
     * Declared outside the primary constructor, so this field is ignored by equals, hashCode and
     * copy.
     */
    @SerializedName("MDuration") var mDuration : Int = 3

    companion object
}
