/*
 * Shows a sign-in screen that waits DELAY milliseconds on a splash layout, then either signs in
 * again with the email and password stored in PrefManager or reveals the sign-in form. Typing in
 * the form feeds LoginViewModel, whose form state enables the button and sets field errors. A
 * button press or the keyboard's done action asks the view model to log in, and a success result
 * opens a progress dialog and sends the typed credentials to APICalls.loginRequest. Both sign-in
 * paths report to one shared callback, which routes by the first response entry's flag to Home or
 * ChangePassword, or shows the form again. The dialog field is shared by these paths, and
 * onDestroy cancels the pending delayed sign-in.
 */
package com.quabezo.depc.academy.auth.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.auth.activity.ChangePassword
import com.quabezo.depc.academy.auth.activity.ForgotPasswordActivity
import com.quabezo.depc.academy.auth.activity.SignUpActivity
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.academy.home.Home
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.google.android.material.snackbar.Snackbar

import geofencing.sefety.human.humansafety.auth.PrefManager
import geofencing.sefety.human.humansafety.auth.PrefManager_student

class LoginActivity : BasicActivity() {

    private lateinit var loginViewModel: LoginViewModel
    /**
     * Milliseconds before the delayed sign-in runs: 3000 by default, or 30 when the launching
     * intent carries "stop" as true. It must be final before handlerCall posts, because
     * postDelayed reads it at that moment.
     */
    var DELAY = 3000
    var dialog: Dialog? = null
    /**
     * Created with no looper argument, so the handler takes the looper of the thread that builds
     * the activity. That is the main thread, which the posted action needs because it touches
     * views.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // With no extras the !! throws, and the empty catch leaves DELAY at 3000.
        try {
            val b = intent.extras!!
            if (b.getBoolean("stop")) {
                DELAY = 30
            }
        } catch (ignored: Exception) {
        }
        // This dialog has no content and is never shown. It gives the callback's
        // dialog!!.dismiss() a non-null target when the stored-credential sign-in answers before
        // any form login has created the visible dialog.
        dialog = Dialog(this@LoginActivity)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        handlerCall()

        // TextView.setError with a custom icon needs the drawable's bounds already set, so they
        // are set to its intrinsic size.
        val error = ContextCompat.getDrawable(this, R.drawable.ic_error_black_24dp)!!
        error.setBounds(0, 0, error.intrinsicWidth, error.intrinsicHeight)

        val username = findViewById<EditText>(R.id.username)
        val password = findViewById<EditText>(R.id.password)
        val login = findViewById<Button>(R.id.login)
        val loading = findViewById<ProgressBar>(R.id.loading)

        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory())
            .get(LoginViewModel::class.java)

        login.isEnabled=true

        // A null state is skipped. Errors are only set here, from string resource IDs, and the
        // button follows isDataValid.
        loginViewModel.loginFormState.observe(this@LoginActivity, Observer {
            val loginState = it ?: return@Observer

            // disable login button unless both username / password is valid
            login.isEnabled = loginState.isDataValid


            if (loginState.usernameError != null) {
                username.setError(getString(loginState.usernameError), error)
            }
            if (loginState.passwordError != null) {
                password.setError(getString(loginState.passwordError), error)
            }
        })

        // A success result alone starts the network sign-in. RESULT_OK is set for every non-null
        // result, failures included, and the spinner is hidden in both cases.
        loginViewModel.loginResult.observe(this@LoginActivity, Observer {
            val loginResult = it ?: return@Observer

            loading.visibility = View.GONE
            if (loginResult.error != null) {
                showLoginFailed(loginResult.error)
            }
            if (loginResult.success != null) {
                updateUiWithUser(loginResult.success)


                Log.e("Login", "Login Request: start")
                // A new dialog with the dialog_login layout takes the shared field, so the
                // callback dismisses this visible one.
                dialog = Dialog(this@LoginActivity)
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog!!.setContentView(R.layout.dialog_login)
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.show()
                // The credentials are read again from the fields at this moment, not taken from
                // the result.
                APICalls().loginRequest(Studentlogin(username.text.toString(),password.text.toString()),callback)
            }
            setResult(Activity.RESULT_OK)
        })

        // Each edit of either field revalidates both values together.
        username.afterTextChanged {
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString()
            )
        }

        password.apply {
            afterTextChanged {
                loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString()
                )
            }

            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after login is requested.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        loginViewModel.login(
                            username.text.toString(),
                            password.text.toString()
                        )
                }
                false
            }

            // Blank fields, judged after trimming, get a literal error and stop here before the
            // spinner shows. For example, "   " as the email gives "Enter Email" and makes no
            // login call.
            login.setOnClickListener {

                if (username.text.toString().trim().isEmpty()) {
                    username.setError("Enter Email", error)
                    return@setOnClickListener
                } else {
                    if (password.text.toString().trim().isEmpty()) {
                        password.setError("Enter password", error)
                        return@setOnClickListener
                    } else {
                        login.setClickable(true)
                    }
                }
                loading.visibility = View.VISIBLE
                loginViewModel.login(username.text.toString(), password.text.toString())

            }
        }

        findViewById<TextView>(R.id.l_forgotPass).setOnClickListener { v: View? ->
            val intent = Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.l_newUser).setOnClickListener { v: View? ->
            val intent = Intent(this@LoginActivity, SignUpActivity::class.java)
            startActivity(intent)
        }
    }


        /**
         * Shared by the form sign-in and the delayed stored-credential sign-in, so both paths end
         * in the same navigation and error handling.
         */
        var callback: CallBack<ResponseData<StudentDetail_2>> =
        object : CallBack<ResponseData<StudentDetail_2>> {
            // Any failure closes the dialog and swaps the splash for the form. The snackbar and
            // toast appear only when some view has focus, and otherwise the form alone shows.
            override fun error(error: String) {
                dialog!!.dismiss()
                // the form shows, also when saved credentials could not be checked
                findViewById<ConstraintLayout>(R.id.signin_lay).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.splash_lay).visibility = View.GONE

                val view = this@LoginActivity.currentFocus
                if (view != null) {
                    val snack = Snackbar.make(view, "Attempt failed :$error", Snackbar.LENGTH_SHORT)
                    snack.show()
                    Toast.makeText(this@LoginActivity, error, Toast.LENGTH_SHORT).show()
                }

            }

            // Only the exact status "Success" counts. Then the first response entry's flag decides
            // the route: "1" goes to Home and "0" goes to ChangePassword. Any other flag only
            // closes the dialog and leaves the screen as it is.
            override fun onClick(t: ResponseData<StudentDetail_2>) {

                if (t.status=="Success"){
                    dialog!!.dismiss()

                    val manager = PrefManager(this@LoginActivity)
                    val managerStudent = PrefManager_student(this@LoginActivity)
                    val flag = t.response?.get(0)?.flag
                    if (flag == "1") {
                        // The signed-in student is kept in Student.s and its stdID in
                        // PrefManager_student before Home starts.
                        Student.s = t.response?.get(0)
                        Student.s?.stdID?.let { PrefManager_student(this@LoginActivity).save(it) }
                        Toast.makeText(
                            this@LoginActivity,
                            "Authentication success.",
                            Toast.LENGTH_SHORT
                        ).show()

                        val username = findViewById<EditText>(R.id.username)
                        val password = findViewById<EditText>(R.id.password)

                        // Credentials are saved only when both fields hold text. On the
                        // stored-credential path the form was never filled, so the save is
                        // skipped.
                        if (username.text.toString().length > 0 && !password.text.toString().isEmpty()) {
                            manager.saveLoginDetails(username.text.toString(), password.text.toString())
                        }

                        managerStudent.save(t.response!![0].stdID!!)
                        val intent = Intent(this@LoginActivity, Home::class.java)
                        // CLEAR_TOP together with finish() removes this screen, so pressing back
                        // from Home does not come back to the sign-in form.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    } else if (t.response?.get(0)?.flag == "0") {
                        val intent = Intent(this@LoginActivity, ChangePassword::class.java)
                        managerStudent.save(t.response!![0].stdID!!)
                        // ChangePassword signs in again with the email saved here
                        val username = findViewById<EditText>(R.id.username).text.toString()
                        if (username.isNotEmpty()) manager.saveLoginDetails(username, findViewById<EditText>(R.id.password).text.toString())
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    }



                }else{
                    // A non-success status reveals the form and shows the server's message as a
                    // toast.
                    dialog!!.dismiss()

                    findViewById<ConstraintLayout>(R.id.signin_lay).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.splash_lay).visibility = View.GONE

                    Toast.makeText(this@LoginActivity, t.message, Toast.LENGTH_SHORT).show()


                }

            }


        }

        /**
         * Posts one action DELAY milliseconds later. A non-empty stored email starts a sign-in
         * with the stored password, and the splash stays until the callback answers. An empty
         * email reveals the form and the action bar at once.
         */
        private fun handlerCall(){
            handler.postDelayed(
                {Log.d("LoginTrace"," "+PrefManager(this).email)
                    if (PrefManager(this).email!!.length>0){
                        Log.d("LoginTrace", "createUserWithEmail:success");
                        APICalls()
                            .loginRequest(Studentlogin(PrefManager(this).email.toString(),PrefManager(this).getpassword().toString()),callback)
                    }else{
                        findViewById<ConstraintLayout>(R.id.signin_lay).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.splash_lay).visibility = View.GONE
                        supportActionBar?.show()
                    }
                }, DELAY.toLong())
        }

    private fun updateUiWithUser(model: LoggedInUserView) {
        val welcome = getString(R.string.welcome)
        val displayName = model.displayName
        // TODO : initiate successful logged in experience
    }

    /**
     * errorString is a string resource ID. The application context is used, so the toast does not
     * depend on this activity's window.
     */
    private fun showLoginFailed(@StringRes errorString: Int) {
        Toast.makeText(applicationContext, errorString, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Closes whichever dialog the shared field holds before the activity goes back.
        if(dialog!=null)dialog!!.dismiss()
        super.onBackPressed();
    }

    // the delayed sign-in must not run for a screen that is gone
    override fun onDestroy() {
        // A null token removes every pending post on this handler, including the delayed sign-in
        // from handlerCall.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

// Runs the given action with the current text each time the field's text has changed
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null", because Kotlin's toString on a nullable
            // gives that text.
            afterTextChanged.invoke(s.toString())
        }

        // Only the final text is needed, so the before and during callbacks are left empty.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    })
}
