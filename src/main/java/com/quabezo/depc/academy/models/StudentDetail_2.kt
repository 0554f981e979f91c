/*
 * Holds one student's record as read by Gson, with each property bound to a JSON key through its
 * annotation or, failing that, its own name.
 */
package com.quabezo.depc.academy.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StudentDetail_2(@SerializedName("StdID") var stdID: String?, @SerializedName("SName") var sName: String?, @SerializedName("FName") var fName: String?,
                           @SerializedName("Dob") var dob: String?, @SerializedName("Gender") var gender: String?, @SerializedName("SAddress") var sAddress: String?,
                           @SerializedName("SMobile") var sMobile: String?, @SerializedName("SEmail") var sEmail: String?, @SerializedName("SPphone") var sPphone: String?,
                           var image: String?, var flag: String?, @SerializedName("Education_Details") var education_Details: ArrayList<Education_DetailsModel>?,
                           var score: String?, var completedtask: String?, var performancereview: String?,
                           var RegisterNumber: String?, @SerializedName("BloodGroup") var bloodGroup: String?, var JoiningDate: String?,
                           @SerializedName("CouncilorPhone") var councilorPhone: String?, @SerializedName("CouncilorName") var councilorName: String?) {

}
