package com.quabezo.depc.academy.auth.activity

import android.os.Bundle
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.basic.BasicActivity

/**
 * Only shows its layout; no listeners are set here.
 */
class ForgotPasswordActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_new)

    }
}
