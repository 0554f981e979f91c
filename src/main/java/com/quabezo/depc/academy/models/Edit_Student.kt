/*
 * Every property is nullable, so any field, including the Education_Details list, may be absent.
 */
package com.quabezo.depc.academy.models

data class Edit_Student( var StdID:String?,
                         var Dob:String?,var BloodGroup:String?,
                         var SAddress:String?
                        ,var SMobile:String?,var SPphone:String?,var Education_Details:ArrayList<Education_DetailsModel>?)
