/*
 * Generic response envelope: status, message and a nullable list of T items.
 */
package com.quabezo.depc.academy.models

import java.util.ArrayList

data class ResponseData<T>(var status: String?, var message: String?, var response: ArrayList<T>?)
