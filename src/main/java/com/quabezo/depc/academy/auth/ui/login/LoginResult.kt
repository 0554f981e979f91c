package com.quabezo.depc.academy.auth.ui.login

/**
 * Outcome of a sign-in: the user to show, or a string resource with the error.
 */
data class LoginResult(
    val success: LoggedInUserView? = null,
    val error: Int? = null
)
