package com.quabezo.depc.academy.auth.activity

import android.os.Bundle
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.basic.BasicActivity

class SignUpActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        // Fixed topic list offered in the spinner, in display order.
        val topics = arrayOf(
            "Android",
            "PHP",
            "ASP.Net",
            "Python",
            "Java",
            "Digital Marketing",
            "AI",
            "Networking"
        )
        val adapter = ArrayAdapter(this, R.layout.spinner_child, topics)

        findViewById<Spinner>(R.id.spinner).adapter = adapter

        findViewById<Button>(R.id.login).setOnClickListener {

        }
    }

    /**
     * Input containing '@' must be a valid email address; anything else only needs to be
     * non-blank.
     */
    private fun isUserNameValid(username: String): Boolean {
        return if (username.contains('@')) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    /**
     * Passwords need at least 6 characters.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }
}
