/*
 * Sub-module record; Gson maps only sMName explicitly, the rest by name.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

data class SubModule (var SMId: String, var Module_Id: String, @SerializedName("SMName") var sMName: String, var SMDesc: String)
