/*
 * Gives ViewModelProvider a new LoginViewModel for that class or a supertype of it; any other
 * class throws.
 */
package com.quabezo.depc.academy.auth.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the LoginViewModel of LoginActivity.
 */
class LoginViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            // The unchecked cast holds, because the check above proved T a supertype of
            // LoginViewModel.
            return LoginViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
