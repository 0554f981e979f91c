package com.quabezo.depc.academy.auth.ui.login

/**
 * Validation state of the sign-in form; the errors are string resources.
 */
data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
