/*
 * Registers a new student. The form's email and password are checked locally, then name, mobile,
 * email, password and the chosen course are sent as a StudentRegister. A success reply closes the
 * screen; any other status or an error is shown as a toast and the form stays open.
 */
package com.quabezo.depc.academy.auth.activity

import android.os.Bundle
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentRegister
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

class SignUpActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        // Fixed course list; the spinner's selected string is sent as it is.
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
            val email = findViewById<EditText>(R.id.s_email)
            val password = findViewById<EditText>(R.id.s_password)
            // A failed check marks the field and stops before any request is made.
            if (!isUserNameValid(email.text.toString())) {
                email.error = "Enter a valid email"
                return@setOnClickListener
            }
            if (!isPasswordValid(password.text.toString())) {
                password.error = "Password must be at least 6 characters"
                return@setOnClickListener
            }
            // Name and mobile are sent without any check, even when they are empty.
            APICalls().signupRequest(StudentRegister(
                findViewById<EditText>(R.id.s_name).text.toString(),
                findViewById<EditText>(R.id.s_mobile).text.toString(),
                email.text.toString(), password.text.toString(),
                findViewById<Spinner>(R.id.spinner).selectedItem.toString()
            ), object : CallBack<ResponseData<*>> {
                // On Success the student signs in from the sign-in screen this returns to
                override fun onClick(t: ResponseData<*>) {
                    // Exact, case-sensitive comparison with "Success".
                    if (t.status == "Success") {
                        Toast.makeText(this@SignUpActivity, "Registered, please sign in", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@SignUpActivity, t.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun error(error: String) {
                    Toast.makeText(this@SignUpActivity, error, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Text containing '@' must match the platform email pattern; anything else passes if it is not
     * blank, so "abc" is accepted but "a@" is not.
     */
    private fun isUserNameValid(username: String): Boolean {
        return if (username.contains('@')) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    /**
     * Needs more than five characters: "12345" fails and "123456" passes.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }
}
