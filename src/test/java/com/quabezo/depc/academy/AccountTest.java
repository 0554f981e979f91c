/*
 * Drives the password-change and sign-up screens under Robolectric, with requests that really go
 * out over the network. Each step first feeds bad input and checks that it is refused with an
 * error on the right field and no navigation, then checks what a good submit leads to. Two small
 * helpers type into an EditText by id and read its error back. waitFor is used wherever a reply
 * has to arrive before the next check.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.quabezo.depc.academy.auth.Student;
import com.quabezo.depc.academy.auth.activity.ChangePassword;
import com.quabezo.depc.academy.auth.activity.SignUpActivity;
import com.quabezo.depc.academy.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import geofencing.sefety.human.humansafety.auth.PrefManager;
import geofencing.sefety.human.humansafety.auth.PrefManager_student;

/** Password change and sign-up against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        // This is called before any activity is built, so it comes ahead of the first request;
        // Client keeps the base URL it read on its first getClientInstance() call.
        TestBackend.url();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(android.app.Activity activity, int id) {
        // This returns null for a field with no error set, not the text "null".
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void changedPasswordSignsInAgainAndOpensHome() {
        // This first activity is only created, not set up, and serves as a Context for storing the
        // saved sign-in and the student id. The screen under test is then built and set up afresh,
        // so both are already stored when its onCreate runs.
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).get();
        // as the first sign-in of student 106 left them
        new PrefManager(screen).saveLoginDetails("kiran@academy.test", "welcome6");
        new PrefManager_student(screen).save("106");
        screen = Robolectric.buildActivity(ChangePassword.class).setup().get();

        type(screen, R.id.f_password, "abc");
        screen.findViewById(R.id.cp_change).performClick();
        assertEquals("Please enter password (length = 6)", error(screen, R.id.f_password));
        // A valid password with a different confirmation fails on the confirm field instead.
        type(screen, R.id.f_password, "newpass6");
        type(screen, R.id.f_password_confirm, "newpass7");
        screen.findViewById(R.id.cp_change).performClick();
        assertEquals("Password mismatch, Please retry", error(screen, R.id.f_password_confirm));
        // Neither refused submit may have started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.f_password_confirm, "newpass6");
        screen.findViewById(R.id.cp_change).performClick();
        // The lambda below needs an effectively final variable, and screen was reassigned above,
        // so it is copied first.
        ChangePassword changed = screen;
        // The change goes out over the network, so the test waits until an activity start is
        // queued; peek leaves it queued for the assertion below to take.
        waitFor(() -> shadowOf(changed).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(changed).getNextStartedActivity().getComponent().getClassName());
        // After the change, the stored password is the new one, and the shared Student's flag
        // reads "1".
        assertEquals("newpass6", new PrefManager(screen).getpassword());
        assertEquals("1", Student.INSTANCE.getS().getFlag());
    }

    @Test
    public void signUpRegistersTheStudentAndReturnsToSignIn() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(screen, R.id.s_name, "Neha Varma");
        type(screen, R.id.s_mobile, "9800011122");
        // An address with nothing after the @ is refused, while the seven-character password is
        // fine.
        type(screen, R.id.s_email, "neha@");
        type(screen, R.id.s_password, "secret9");
        screen.findViewById(R.id.login).performClick();
        assertEquals("Enter a valid email", error(screen, R.id.s_email));
        type(screen, R.id.s_email, "neha@academy.test");
        // "short" has five characters, one under the six the error message asks for.
        type(screen, R.id.s_password, "short");
        screen.findViewById(R.id.login).performClick();
        assertEquals("Password must be at least 6 characters", error(screen, R.id.s_password));

        type(screen, R.id.s_password, "secret9");
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        // Now every field is valid and the spinner has moved off its first entry, so the submit
        // registers the student.
        screen.findViewById(R.id.login).performClick();
        // isFinishing turns true only once the reply has closed the screen, so it is the signal to
        // wait for.
        waitFor(screen::isFinishing);
        assertEquals("Registered, please sign in", ShadowToast.getTextOfLatestToast());

        // A second sign-up with the same email gets a toast back and must leave the screen open.
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(again, R.id.s_name, "Neha Varma");
        type(again, R.id.s_mobile, "9800011122");
        type(again, R.id.s_email, "neha@academy.test");
        type(again, R.id.s_password, "secret9");
        again.findViewById(R.id.login).performClick();
        waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // A new email gets past the duplicate check. With the backend offline, the request fails
        // and the toast starts with the exception's class name, as Throwable.toString gives it;
        // the screen stays open.
        type(again, R.id.s_email, "neha.v@academy.test");
        TestBackend.offline(() -> {
            again.findViewById(R.id.login).performClick();
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
        });
        assertFalse(again.isFinishing());
    }
}
