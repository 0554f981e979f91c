/*
 * Gson maps the CName, CDesc and Module keys; this Module list is declared non-null.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class CoursesModel(@SerializedName("CName") var cName:String,@SerializedName("CDesc") var cDesc:String,@SerializedName("Module") var module:ArrayList<ModuleModel>)
