/*
 * Holds two strings; only StdID may be null, while pswd may not.
 */
package com.quabezo.depc.academy.models

data class ChangePasswordModel(var StdID:String?, var pswd:String)
