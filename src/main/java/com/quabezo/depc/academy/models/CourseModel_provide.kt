/*
 * Gson reads the CName, CDesc and Module keys through annotations; the other properties use their
 * own names as JSON keys.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class CourseModel_provide(
        var CourseId:String,
        @SerializedName("CName") var cName:String,
        @SerializedName("CDesc") var cDesc:String,
        var CDuration:String,
        var icons:String,
        var img:String,
        @SerializedName("Module") var module:ArrayList<Module>?
)
