package com.quabezo.depc.academy.models

/**
 * Every field is a non-null String, including phone, PostedDate and link, which are kept as text.
 */
data class JobOpeningsModel(var RId: String,
                       var Title: String,
                       var RDescription: String,
                       var CompanyName: String,
                       var CompanyAddress: String,
                       var phone: String,
                       var PostedDate: String,
                       var link: String)
