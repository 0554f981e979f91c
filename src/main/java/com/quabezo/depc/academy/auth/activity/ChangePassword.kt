/*
 * Lets a student set a new password, then signs them in again with it and opens Home. A button
 * click validates the two fields, shows a progress dialog and sends the stored student id with the
 * new password. callpassword handles that reply and, on success, saves the new credentials and
 * fires a login request whose reply goes to callback. callback stores the returned student in
 * Student.s before leaving for Home, so callpassword must succeed first.
 */
package com.quabezo.depc.academy.auth.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.auth.ui.login.LoginActivity
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.academy.home.Home
import com.quabezo.depc.academy.models.ChangePasswordModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.google.android.material.snackbar.Snackbar
import geofencing.sefety.human.humansafety.auth.PrefManager
import geofencing.sefety.human.humansafety.auth.PrefManager_student

class ChangePassword : BasicActivity() {

    /**
     * Progress dialog from showProgress, kept so that either callback can close it.
     */
    var dialog: Dialog? = null
    var callpassword: CallBack<ResponseData<String>> = object : CallBack<ResponseData<String>> {
        override fun onClick(t: ResponseData<String>) {

            // Case-sensitive match, so only the exact text "Success" counts.
            if (t.status.equals("Success", false)) {
                // The stored email is asserted non-null, so a missing saved email throws here; the
                // password saved is the field's untrimmed text.
                PrefManager(this@ChangePassword).saveLoginDetails(
                    PrefManager(this@ChangePassword).email!!,
                    findViewById<EditText>(R.id.f_password).text.toString()
                )
                // The id is saved again only when both Student.s and its stdID are present.
                Student.s?.let { s ->
                    s.stdID?.let { id ->
                        PrefManager_student(this@ChangePassword).save(id)
                    }
                }
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                // Logs in with the same email and the new password; the result goes to callback.
                APICalls().loginRequest(
                    Studentlogin(
                        PrefManager(this@ChangePassword).email!!,
                        findViewById<EditText>(R.id.f_password).text.toString()
                    ), callback
                )

            } else {
                // On any other status the user is sent to LoginActivity, and this screen stays on
                // the back stack.
                Toast.makeText(this@ChangePassword, "Try again" + t.message, Toast.LENGTH_SHORT)
                    .show()
                startActivity(
                    Intent(
                        this@ChangePassword,
                        LoginActivity::class.java
                    )
                )
            }
        }

        override fun error(error: String) {
            if (dialog != null) {
                dialog!!.dismiss()
            }
            Toast.makeText(this@ChangePassword, "Try again" + error, Toast.LENGTH_SHORT).show()
        }
    }
    var callback: CallBack<ResponseData<StudentDetail_2>> =
        object : CallBack<ResponseData<StudentDetail_2>> {

            override fun onClick(t: ResponseData<StudentDetail_2>) {

                if (t.status.equals("Success", false)) {
                    // Takes the first student in the reply; a null response leaves Student.s null,
                    // and an empty list throws.
                    Student.s = t.response?.get(0)
                    Toast.makeText(
                        this@ChangePassword,
                        "Authentication success.",
                        Toast.LENGTH_SHORT
                    ).show()

                    val i = Intent(this@ChangePassword, Home::class.java)
                    // Clears the task so Home becomes the only activity and Back cannot return
                    // here.
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(i)
                    finish()


                } else {
                    Toast.makeText(this@ChangePassword, t.message, Toast.LENGTH_SHORT).show()
                }

            }

            override fun error(error: String) {
                // With no focused view, neither the snackbar nor the toast is shown.
                currentFocus?.let {
                    Snackbar.make(it, "Attempt failed :" + error, Snackbar.LENGTH_SHORT).show()
                    Toast.makeText(this@ChangePassword, error, Toast.LENGTH_SHORT).show()
                }


            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        findViewById<Button>(R.id.cp_change).setOnClickListener {

            // Rejects fewer than five characters, so five are accepted; the length check already
            // covers the empty case.
            if (findViewById<EditText>(R.id.f_password).text.toString().isEmpty() ||
                findViewById<EditText>(R.id.f_password).text.toString().length < 5
            ) {
                findViewById<EditText>(R.id.f_password).error =
                    "Please enter password (length = 6)"
                return@setOnClickListener
            }
            // Spaces at either end are ignored for this match only; the untrimmed text is what
            // gets sent and saved.
            if (findViewById<EditText>(R.id.f_password).text.toString().trim() !=
                findViewById<EditText>(R.id.f_password_confirm).text.toString().trim()
            ) {
                findViewById<EditText>(R.id.f_password_confirm).error =
                    "Password mismatch, Please retry"
                return@setOnClickListener
            }

            dialog = showProgress(this@ChangePassword)
            // Logs the stored student id that the request below sends.
            Log.e("changep", PrefManager_student(this@ChangePassword).id.toString())
            APICalls().getChangePassword(
                ChangePasswordModel(
                    PrefManager_student(
                        this@ChangePassword
                    ).id,
                    findViewById<EditText>(R.id.f_password).text.toString()
                ),
                callpassword
            )

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
