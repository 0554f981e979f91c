package com.quabezo.depc.academy.auth.ui.login

/**
 * User details shown after a sign-in.
 */
data class LoggedInUserView(
    val displayName: String
)
