/*
 * Runs the profile screen under Robolectric with a chosen student signed in, and checks its three
 * tabs and its two edit dialogs, including how each handles the backend's answers and failures.
 * profile() resets the shared Student, stores the sign-in and id, sets the screen up and waits for
 * the email to show, which marks the details as loaded. dialog() and fragment() look up the edit
 * dialogs and the tab fragments through the support fragment manager. HomeTest's row and text
 * helpers read list rows.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.HomeTest.row;
import static com.quabezo.depc.academy.HomeTest.text;
import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quabezo.depc.academy.auth.Student;
import com.quabezo.depc.academy.profile.AcademicFragment;
import com.quabezo.depc.academy.profile.CourseFragment;
import com.quabezo.depc.academy.profile.DetailsFragment;
import com.quabezo.depc.academy.profile.EditProfile;
import com.quabezo.depc.academy.profile.EditProfileFragment;
import com.quabezo.depc.academy.profile.ScrollingActivity;
import com.quabezo.depc.academy.sylabus.SubmoduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import geofencing.sefety.human.humansafety.auth.PrefManager;
import geofencing.sefety.human.humansafety.auth.PrefManager_student;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest {
    /**
     * The controller is kept so a test can drive the lifecycle after setup, as
     * repliesAfterLeavingTheProfileAreDropped does with pause, stop and destroy.
     */
    private ActivityController<ScrollingActivity> screen;

    /** The profile screen of a signed-in student, once its details have loaded. */
    private ScrollingActivity profile(String id, String email, String password) {
        TestBackend.url();
        // Student.INSTANCE is a singleton shared by every screen; it is cleared so nothing set by
        // an earlier screen carries into this one.
        Student.INSTANCE.setS(null);
        new PrefManager(RuntimeEnvironment.getApplication()).saveLoginDetails(email, password);
        new PrefManager_student(RuntimeEnvironment.getApplication()).save(id);
        screen = Robolectric.buildActivity(ScrollingActivity.class).setup();
        ScrollingActivity profile = screen.get();
        // The details arrive from the backend after setup returns, so text in df_email shows they
        // have been filled in.
        waitFor(() -> ((TextView) profile.findViewById(R.id.df_email)).getText().length() > 0);
        return profile;
    }

    private static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View dialog(ScrollingActivity profile, String tag) {
        // The dialog is added by a transaction that runs later, and its view is created later
        // still, so each of the two is waited for in turn.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> dialog.getView() != null);
        return dialog.getView();
    }

    private static <T> T fragment(ScrollingActivity profile, Class<T> type) {
        // This returns the first fragment of that type that the activity's fragment manager holds,
        // and fails the test when there is none.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void detailsShowTheStudentAndTheNameInTheBar() {
        ScrollingActivity profile = profile("101", "anu@academy.test", "secret1");
        assertEquals("Anu Joseph", profile.getSupportActionBar().getTitle().toString());
        assertEquals("anu@academy.test", field(profile.getWindow().getDecorView(), R.id.df_email));
        assertEquals("9876500101", field(profile.getWindow().getDecorView(), R.id.df_phone));
        assertEquals("B+", field(profile.getWindow().getDecorView(), R.id.df_blood));
        RecyclerView education = profile.findViewById(R.id.rec_education);
        assertEquals("St. Teresa's College", text(row(education, 0), R.id.df_college));
    }

    @Test
    public void academicShowsTheCouncilorAndCallsAfterThePermission() {
        ScrollingActivity profile = profile("101", "anu@academy.test", "secret1");
        // The academic tab loads on its own, apart from the details that profile() waited for, so
        // it gets its own wait.
        waitFor(() -> field(profile.getWindow().getDecorView(), R.id.a_concilor).length() > 0);
        assertEquals("Divya Menon", field(profile.getWindow().getDecorView(), R.id.a_concilor));
        assertEquals("Steady progress", field(profile.getWindow().getDecorView(), R.id.a_note));
        assertEquals("8.5", field(profile.getWindow().getDecorView(), R.id.a_rating));
        View call = profile.findViewById(R.id.a_call);
        assertEquals(View.VISIBLE, call.getVisibility());

        // At the first tap CALL_PHONE is not granted yet, so the tap only requests it; Robolectric
        // records that request as a started activity with the REQUEST_PERMISSIONS action.
        call.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(profile).getNextStartedActivity().getAction());
        // The grant is fed back through onRequestPermissionsResult, as the system would do, and
        // the screen then starts an ACTION_DIAL intent with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9995551234", dial.getDataString());
    }

    @Test
    public void academicWithoutCouncilorHidesCallAndWelcomes() {
        // For student 103 the note holds the welcome text, and the call button is GONE, so it
        // takes no space.
        ScrollingActivity profile = profile("103", "meera@academy.test", "secret3");
        waitFor(() -> field(profile.getWindow().getDecorView(), R.id.a_note).length() > 0);
        assertEquals("Welcome to codepoint ", field(profile.getWindow().getDecorView(), R.id.a_note));
        assertEquals(View.GONE, profile.findViewById(R.id.a_call).getVisibility());
    }

    @Test
    public void courseTabListsTheModulesAndOpensTheSyllabus() {
        ScrollingActivity profile = profile("101", "anu@academy.test", "secret1");
        ((ViewPager) profile.findViewById(R.id.pager)).setCurrentItem(2);
        // The course tab at position 2 is beyond the pager's default one-page offscreen limit from
        // the first tab. Its view is created only after the switch, so the test waits for its
        // list.
        waitFor(() -> profile.findViewById(R.id.rec) != null);
        RecyclerView modules = profile.findViewById(R.id.rec);
        waitFor(() -> modules.getAdapter() != null);
        assertEquals("Android", text(row(modules, 0), R.id.cf_name));
        // Row 3 shows Module 3, so the module rows follow the course row at position 0.
        View networking = row(modules, 3);
        assertEquals("Module 3", text(networking, R.id.cf_module));
        assertEquals("Networking", text(networking, R.id.cf_name));
        // Tapping a module starts SubmoduleActivity, which is recorded on the application's
        // shadow.
        networking.performClick();
        assertEquals(SubmoduleActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesItsChangesToTheBackend() {
        ScrollingActivity profile = profile("104", "arjun@academy.test", "secret4");
        // df_edit opens the EditProfile dialog under the "Edit Profile" tag, and its form is then
        // filled from the backend.
        profile.findViewById(R.id.df_edit).performClick();
        View form = dialog(profile, "Edit Profile");
        // Once the address is filled, the form has its loaded values and can be edited.
        waitFor(() -> field(form, R.id.df_address1).length() > 0);
        assertEquals("12 Park Road, Kochi", field(form, R.id.df_address1));
        ((EditText) form.findViewById(R.id.df_address1)).setText("7 Beach Road, Alappuzha");
        form.findViewById(R.id.df_dob_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 2 is March, and the field reads 2000-3-9,
        // with no zero padding.
        picker.updateDate(2000, 2, 9);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper makes sure any work queued by the click has run before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000-3-9", field(form, R.id.df_dob));
        ((Spinner) form.findViewById(R.id.df_blood)).setSelection(7);

        RecyclerView education = form.findViewById(R.id.rec_education_edit);
        // There are three rows: two saved qualifications and, last, the row for adding one.
        waitFor(() -> education.getAdapter() != null && education.getAdapter().getItemCount() == 3);
        // Removing row 1 leaves one qualification plus the add row. Removing the last
        // qualification is then refused with a toast, so the count stays at two.
        row(education, 1).findViewById(R.id.remove).performClick();
        waitFor(() -> education.getAdapter().getItemCount() == 2);
        row(education, 0).findViewById(R.id.remove).performClick();
        assertEquals("Sorry can't delete.Require at least one qualification ", ShadowToast.getTextOfLatestToast());
        View first = row(education, 0);
        // The edit button switches row 0 to its editable fields, and h_edit applies the new year
        // to that entry.
        first.findViewById(R.id.edit).performClick();
        ((EditText) first.findViewById(R.id.df_year_ed)).setText("2020");
        first.findViewById(R.id.h_edit).performClick();
        // Row 1 is now the add row. h_add puts the filled entry before it, so the MSc entry takes
        // position 1 and the add row moves to 2.
        View add = row(education, 1);
        ((EditText) add.findViewById(R.id.df_digree_ed)).setText("MSc");
        ((EditText) add.findViewById(R.id.df_college_ed)).setText("Kerala University");
        ((EditText) add.findViewById(R.id.df_year_ed)).setText("2023");
        ((EditText) add.findViewById(R.id.df_mark_ed)).setText("78");
        add.findViewById(R.id.h_add).performClick();
        waitFor(() -> education.getAdapter().getItemCount() == 3);
        View added = row(education, 1);
        assertEquals("MSc", text(added, R.id.df_digree));
        // An added entry shows in display mode, with its remove button and with the edit fields
        // hidden.
        assertEquals(View.VISIBLE, added.findViewById(R.id.lay_show).getVisibility());
        assertEquals(View.VISIBLE, added.findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, added.findViewById(R.id.edit_lay).getVisibility());

        // bf_update sends the form; on success it toasts, starts a fresh ScrollingActivity and
        // finishes this one.
        form.findViewById(R.id.bf_update).performClick();
        waitFor(() -> "Details saved".equals(ShadowToast.getTextOfLatestToast()));
        Intent reload = shadowOf(profile).getNextStartedActivity();
        assertTrue(profile.isFinishing());

        // The started intent builds the reloaded screen, which loads the profile again, so these
        // values come back from the backend's answer.
        ScrollingActivity reloaded = Robolectric.buildActivity(ScrollingActivity.class, reload).setup().get();
        waitFor(() -> field(reloaded.getWindow().getDecorView(), R.id.df_address).startsWith("7 Beach"));
        // Spinner entry 7, chosen before saving, is what comes back as O+.
        assertEquals("O+", field(reloaded.getWindow().getDecorView(), R.id.df_blood));
        assertEquals("2000-3-9", field(reloaded.getWindow().getDecorView(), R.id.df_dob));
        RecyclerView saved = reloaded.findViewById(R.id.rec_education);
        // Two qualifications remain: the edited one with the year 2020 and the added one.
        assertEquals(2, saved.getAdapter().getItemCount());
        assertEquals("2020", text(row(saved, 0), R.id.df_year));
        assertEquals("Kerala University", text(row(saved, 1), R.id.df_college));
        assertEquals("MSc", text(row(saved, 1), R.id.df_digree));
    }

    @Test
    public void photoIsUploadedAndSavedAndUpdateOpensTheProfile() throws Exception {
        ScrollingActivity profile = profile("105", "sara@academy.test", "secret5");
        // edit_photo opens EditProfileFragment under the same "Edit Profile" tag, so dialog()
        // finds it the same way.
        profile.findViewById(R.id.edit_photo).performClick();
        View form = dialog(profile, "Edit Profile");
        waitFor(() -> field(form, R.id.df_phone).length() > 0);
        assertEquals("9876500105", field(form, R.id.df_phone));

        // These are the bytes served for the picked URI, kept so the stored copy can be compared
        // with them.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // Robolectric's ContentResolver hands out these bytes for the URI that the pick result
        // will carry.
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        form.findViewById(R.id.df_dp).performClick();
        // df_dp starts an ACTION_GET_CONTENT pick for a result, and receiveResult delivers the
        // picked URI back as the system would.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Once the result is handled, the student's image becomes a file: URI of a stored copy
        // whose bytes match the picked ones.
        waitFor(() -> Student.INSTANCE.getS().getImage().startsWith("file:"));
        File stored = new File(Uri.parse(Student.INSTANCE.getS().getImage()).getPath());
        assertArrayEquals(photo, Files.readAllBytes(stored.toPath()));

        // Clearing the pick intent means the next started activity checked is the one the update
        // starts.
        shadowOf(profile).clearNextStartedActivities();
        ((EditText) form.findViewById(R.id.df_phone)).setText("9000000105");
        form.findViewById(R.id.bf_update).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(ScrollingActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // This screen is built without the intent and loads the profile for the stored id, so the
        // test waits there for the new phone number.
        ScrollingActivity reloaded = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        waitFor(() -> field(reloaded.getWindow().getDecorView(), R.id.df_phone).equals("9000000105"));
        // The image URI kept in Student still names the same stored file after the update.
        assertEquals(Uri.fromFile(stored).toString(), Student.INSTANCE.getS().getImage());
        // the blood group spinner was not touched, so the student's own group is kept
        assertEquals("B+", field(reloaded.getWindow().getDecorView(), R.id.df_blood));
    }

    @Test
    public void photoFormReportsWhatCouldNotBeSaved() {
        ScrollingActivity profile = profile("107", "nikhil@academy.test", "secret7");
        profile.findViewById(R.id.edit_photo).performClick();
        View form = dialog(profile, "Edit Profile");
        waitFor(() -> field(form, R.id.df_phone).length() > 0);

        // the photo reaches storage, but the backend can't be reached to save it
        Uri picked = Uri.parse("content://media/external/images/media/43");
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(new byte[]{1, 2}));
        form.findViewById(R.id.df_dp).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Offline, saving the picked photo fails, and the toast starts with the exception's class
        // name; afterwards the last dialog shown must no longer be showing.
        TestBackend.offline(() -> {
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a student the backend doesn't know: the update is refused
        new PrefManager_student(RuntimeEnvironment.getApplication()).save("999");
        // Earlier starts are cleared so the null check below sees only what this refused update
        // might start.
        shadowOf(profile).clearNextStartedActivities();
        form.findViewById(R.id.bf_update).performClick();
        waitFor(() -> "Failed data saving".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void editProfileShowsWhatLoadedAndUpdatesNothingBeforeItLoads() {
        ScrollingActivity profile = profile("108", "fathima@academy.test", "secret8");
        profile.findViewById(R.id.df_edit).performClick();
        View form = dialog(profile, "Edit Profile");
        // no blood group on record: the birth date stays, the blood group shows its placeholder
        waitFor(() -> field(form, R.id.df_blood_tv).length() > 0);
        assertEquals("Blood Group", field(form, R.id.df_blood_tv));
        assertEquals("22-03-2002", field(form, R.id.df_dob));
        // Dismissing the dialog and idling the looper removes it, so the next dialog() lookup
        // finds the newly opened one rather than this one.
        fragment(profile, EditProfile.class).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Opened offline, the form's load fails with a toast, and update is pressed before
        // anything has loaded; the profile must not be finished afterwards.
        TestBackend.offline(() -> {
            profile.findViewById(R.id.df_edit).performClick();
            View unloaded = dialog(profile, "Edit Profile");
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
            unloaded.findViewById(R.id.bf_update).performClick();
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isFinishing());
    }

    @Test
    public void repliesAfterLeavingTheProfileAreDropped() {
        ScrollingActivity profile = profile("101", "anu@academy.test", "secret1");
        ((ViewPager) profile.findViewById(R.id.pager)).setCurrentItem(2);
        // Switching to the course tab makes the pager create the course fragment, so all three tab
        // fragments exist.
        waitFor(() -> profile.findViewById(R.id.rec) != null);
        profile.findViewById(R.id.df_edit).performClick();
        dialog(profile, "Edit Profile");
        // Both edit dialogs are opened so that every fragment holding callbacks is present.
        profile.findViewById(R.id.edit_photo).performClick();
        // Idling runs the pending transactions, so fragment() can find all five fragments.
        shadowOf(Looper.getMainLooper()).idle();
        DetailsFragment details = fragment(profile, DetailsFragment.class);
        AcademicFragment academic = fragment(profile, AcademicFragment.class);
        CourseFragment course = fragment(profile, CourseFragment.class);
        EditProfile edit = fragment(profile, EditProfile.class);
        EditProfileFragment photo = fragment(profile, EditProfileFragment.class);
        // This destroys the screen while each fragment still holds its callbacks, then calls every
        // error path by hand, as a late reply would. The test passes only if none of those calls
        // throws once the views are gone.
        screen.pause().stop().destroy();

        String timeout = "java.net.SocketTimeoutException: timeout";
        details.getCallback().error(timeout);
        academic.getCallback().error(timeout);
        course.getCallback().error(timeout);
        edit.getCallback().error(timeout);
        edit.getCallback_update().error(timeout);
        photo.getCallback().error(timeout);
        photo.getCallback_update().error(timeout);
        photo.getCallImage().error(timeout);
    }

    @Test
    public void photoFormAddsAndRemovesEducationEntriesAndUpdateSavesThem() {
        ScrollingActivity profile = profile("107", "nikhil@academy.test", "secret7");
        profile.findViewById(R.id.edit_photo).performClick();
        View form = dialog(profile, "Edit Profile");
        // The photo dialog's list is rec_education, while EditProfile's is rec_education_edit.
        RecyclerView education = form.findViewById(R.id.rec_education);
        // There are three rows: two saved entries and, at position 2, the row for a new entry.
        waitFor(() -> education.getAdapter() != null && education.getAdapter().getItemCount() == 3);
        View add = row(education, 2);
        ((EditText) add.findViewById(R.id.df_digree_ed)).setText("MTech");
        ((EditText) add.findViewById(R.id.df_college_ed)).setText("IIT Madras");
        ((EditText) add.findViewById(R.id.df_year_ed)).setText("2026");
        ((EditText) add.findViewById(R.id.df_mark_ed)).setText("90");
        // df_new adds the typed entry, which makes four rows, and removing row 0 then drops the
        // first saved entry.
        add.findViewById(R.id.df_new).performClick();
        waitFor(() -> education.getAdapter().getItemCount() == 4);
        row(education, 0).findViewById(R.id.remove).performClick();
        waitFor(() -> education.getAdapter().getItemCount() == 3);

        // Only the start caused by this update should be seen.
        shadowOf(profile).clearNextStartedActivities();
        form.findViewById(R.id.bf_update).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // The intent the update started rebuilds the screen, and the saved list then holds the
        // remaining original entry followed by the new one.
        ScrollingActivity reloaded = Robolectric.buildActivity(ScrollingActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor(() -> field(reloaded.getWindow().getDecorView(), R.id.df_email).length() > 0);
        RecyclerView saved = reloaded.findViewById(R.id.rec_education);
        assertEquals(2, saved.getAdapter().getItemCount());
        assertEquals("Diploma CS", text(row(saved, 0), R.id.df_digree));
        assertEquals("NIELIT Calicut", text(row(saved, 0), R.id.df_college));
        assertEquals("MTech", text(row(saved, 1), R.id.df_digree));
        assertEquals("IIT Madras", text(row(saved, 1), R.id.df_college));
    }
}
