/*
 * Drives LoginActivity under Robolectric through its splash delay, form checks, sign-in replies
 * and links to other screens. setUp points TestBackend at its fixtures before each test. open()
 * builds the activity and moves the main looper 3 seconds ahead so the form replaces the splash.
 * signIn() fills both fields and clicks login, and started() waits for the resulting activity
 * start and returns its class name. The accounts used decide the outcome: one reaches Home, one
 * must change its password, and a wrong password stays on the form.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quabezo.depc.academy.auth.activity.ChangePassword;
import com.quabezo.depc.academy.auth.activity.ForgotPasswordActivity;
import com.quabezo.depc.academy.auth.activity.SignUpActivity;
import com.quabezo.depc.academy.auth.ui.login.LoginActivity;
import com.quabezo.depc.academy.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import geofencing.sefety.human.humansafety.auth.PrefManager;
import geofencing.sefety.human.humansafety.auth.PrefManager_student;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Reassigned by each test, and the lambdas passed to waitFor read it.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        TestBackend.url();
    }

    /** Starts the sign-in screen and waits out its delay; with no saved credentials the form shows. */
    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without moving the clock past the splash delay, the form stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return login;
    }

    private void signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    private String started() {
        // peekNextStartedActivity leaves the intent in place, so the following get still returns
        // it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void formShowsAfterTheDelayAndChecksItsFields() {
        open();
        assertEquals(View.VISIBLE, login.findViewById(R.id.signin_lay).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.splash_lay).getVisibility());
        EditText username = login.findViewById(R.id.username);
        EditText password = login.findViewById(R.id.password);

        username.setText("not-an-email@");
        assertEquals("Not a valid username", username.getError().toString());
        // While a field is invalid the login button is disabled, and it is enabled again once both
        // fields pass.
        assertFalse(login.findViewById(R.id.login).isEnabled());
        username.setText("anu@academy.test");
        password.setText("123");
        // Three characters fail the over-five rule; "secret1" has seven and passes.
        assertEquals("Password must be >5 characters", password.getError().toString());
        assertFalse(login.findViewById(R.id.login).isEnabled());
        password.setText("secret1");
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void emptyFieldsAskForEmailAndPassword() {
        open();
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter Email", ((EditText) login.findViewById(R.id.username)).getError().toString());
        ((EditText) login.findViewById(R.id.username)).setText("anu@academy.test");
        ((EditText) login.findViewById(R.id.password)).setText("");
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter password", ((EditText) login.findViewById(R.id.password)).getError().toString());
        // Empty fields must block any activity start.
        assertNull(shadowOf(login).getNextStartedActivity());
        // the button stays usable once the fields are filled in
        assertTrue(login.findViewById(R.id.login).isClickable());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsTheForm() {
        open();
        signIn("anu@academy.test", "wrong-password");
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.signin_lay).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected sign-in must leave no email saved, so the next launch does not try it again.
        assertEquals("", new PrefManager(login).getEmail());
    }

    @Test
    public void signedInStudentGoesHomeWithCredentialsSaved() {
        open();
        signIn("anu@academy.test", "secret1");
        assertEquals(Home.class.getName(), started());
        assertEquals("anu@academy.test", new PrefManager(login).getEmail());
        assertEquals("secret1", new PrefManager(login).getpassword());
        // A successful sign-in also stores the student id that Home's sections later read.
        assertEquals("101", new PrefManager_student(login).getId());
    }

    @Test
    public void firstSignInMustChangeThePassword() {
        open();
        signIn("rahul@academy.test", "welcome1");
        assertEquals(ChangePassword.class.getName(), started());
        // The id is saved even on the change-password path.
        assertEquals("102", new PrefManager_student(login).getId());
        assertEquals("rahul@academy.test", new PrefManager(login).getEmail());
    }

    @Test
    public void savedCredentialsSignInByThemselves() {
        // The unstarted activity only serves as a Context, so credentials are stored before any
        // lifecycle code runs.
        login = Robolectric.buildActivity(LoginActivity.class).get();
        new PrefManager(login).saveLoginDetails("anu@academy.test", "secret1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Home.class.getName(), started());
    }

    @Test
    public void savedCredentialsThatCannotBeCheckedShowTheForm() {
        login = Robolectric.buildActivity(LoginActivity.class).get();
        new PrefManager(login).saveLoginDetails("anu@academy.test", "secret1");
        // Offline, the saved credentials cannot be checked, so the form must appear instead of the
        // splash staying up.
        TestBackend.offline(() -> {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor(() -> login.findViewById(R.id.signin_lay).getVisibility() == View.VISIBLE);
        });
        assertEquals(View.GONE, login.findViewById(R.id.splash_lay).getVisibility());
    }

    @Test
    public void linksOpenForgotPasswordAndSignUp() {
        open();
        login.findViewById(R.id.l_forgotPass).performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        // The forgot-password screen built from the real intent must not close itself at once.
        assertFalse(screen.isFinishing());
        login.findViewById(R.id.l_newUser).performClick();
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
