package com.quabezo.depc.academy.models

import java.util.ArrayList

/**
 * All fields are nullable; equals, hashCode and copy use every field, and copy shares the same
 * Education_Details list instead of cloning it.
 */
data class StudentDetail_2(var StdID: String?, var SName: String?, var FName: String?,
                           var Dob: String?, var Gender: String?, var SAddress: String?,
                           var SMobile: String?, var SEmail: String?, var SPphone: String?,
                           var image: String?, var flag: String?, var Education_Details: ArrayList<Education_DetailsModel>?,
                           var score: String?, var completedtask: String?, var performancereview: String?,
                           var RegisterNumber: String?, var BloodGroup: String?, var JoiningDate: String?,
                           var CouncilorPhone: String?, var CouncilorName: String?) {

}
