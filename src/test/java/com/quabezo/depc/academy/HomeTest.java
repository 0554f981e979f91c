/*
 * Runs the Home screen and the syllabus screen under Robolectric at a fixed 360 by 800 dp size,
 * with student id 101 stored before each test. It checks what the backend's data fills in: the
 * course grid and its popup, the job openings, the quote, the bottom navigation and the syllabus.
 * The row and text helpers, which ProfileTest also uses, scroll a RecyclerView to a position, wait
 * until that row is bound and read a TextView by id.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabezo.depc.academy.attendence.AttendanceFragment;
import com.quabezo.depc.academy.fee.FeeFragment;
import com.quabezo.depc.academy.home.Home;
import com.quabezo.depc.academy.home.HomeFragment;
import com.quabezo.depc.academy.profile.ScrollingActivity;
import com.quabezo.depc.academy.sylabus.SubmoduleActivity;
import com.quabezo.depc.academy.task.TaskCompletedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import geofencing.sefety.human.humansafety.auth.PrefManager_student;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {
    @Before
    public void setUp() {
        TestBackend.url();
        // The id is stored through the application context before any screen is built, so every
        // screen built afterwards reads 101 as the student's id.
        new PrefManager_student(RuntimeEnvironment.getApplication()).save("101");
    }

    /**
     * RecyclerView binds only the rows near the visible window, and a scroll takes effect on a
     * later layout pass. So the helper waits for the holder before reading its view.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so onCreate has already asked
     * for the home section.
     */
    private Home home() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void courseTapOpensThePopupWithModulesAndSubModules() {
        Home home = home();
        RecyclerView courses = home.findViewById(R.id.h_course_rec);
        // The course grid gets its adapter only after the data arrives, so the test waits for it
        // before counting four columns and three courses.
        waitFor(() -> courses.getAdapter() != null);
        assertEquals(4, ((GridLayoutManager) courses.getLayoutManager()).getSpanCount());
        assertEquals(3, courses.getAdapter().getItemCount());
        assertEquals("PHP", text(row(courses, 1), R.id.hc_tv));

        // Tapping the first course opens a dialog, found as the latest one shown, that holds that
        // course's title, its description and a list of three modules.
        row(courses, 0).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // text() is given the title view itself; findViewById on a view whose own id matches
        // returns that view.
        assertEquals("Android", text(popup.findViewById(R.id.p_title), R.id.p_title));
        assertEquals("Build Android apps in Kotlin and Java.", ((TextView) popup.findViewById(R.id.p_des)).getText().toString());
        RecyclerView modules = popup.findViewById(R.id.rec);
        assertEquals(3, modules.getAdapter().getItemCount());
        // Each module row carries its own nested rec2 list of sub-modules, and row() reads it the
        // same way as the outer list.
        View second = row(modules, 1);
        assertEquals("Module 2 : Android UI", text(second, R.id.p_title));
        assertEquals("Layouts, views and lists.", text(second, R.id.p_discription));
        assertEquals("RecyclerView", text(row(second.findViewById(R.id.rec2), 1), R.id.i_title));

        popup.findViewById(R.id.h_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void jobOpeningsListAndLinkOpensTheBrowser() {
        Home home = home();
        RecyclerView jobs = home.findViewById(R.id.h_rec_opening);
        waitFor(() -> jobs.getAdapter() != null);
        assertEquals(3, jobs.getAdapter().getItemCount());
        View first = row(jobs, 1);
        assertEquals("Bluewave Apps", text(first, R.id.jo_company));
        assertEquals("Infopark, Kochi", text(first, R.id.jo_address));
        // The link starts an ACTION_VIEW intent with the opening's URL, and the start is looked up
        // on the application's shadow, where it is recorded.
        first.findViewById(R.id.jo_link).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://careers.bluewave.example/android", browser.getDataString());
        row(jobs, 2).findViewById(R.id.jo_link).performClick();
        assertEquals("https://jobs.webnest.example/php",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void quoteOfTheDayShows() {
        Home home = home();
        TextView quote = home.findViewById(R.id.q_one);
        waitFor(() -> quote.getText().length() > 0);
        // Which of the three quotes appears is not fixed, so any one of them passes; the second
        // field only has to be filled.
        assertTrue(Arrays.asList("Talk is cheap. Show me the code.", "Simplicity is prerequisite for reliability.",
                "First, solve the problem. Then, write the code.").contains(quote.getText().toString()));
        assertFalse(((TextView) home.findViewById(R.id.q_two)).getText().toString().isEmpty());
    }

    @Test
    public void navigationShowsEachSectionAndOpensTheProfile() {
        Home home = home();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(current(home) instanceof HomeFragment);
        // setSelectedItemId goes through the listener as a tap would, so each call swaps the
        // section.
        nav.setSelectedItemId(R.id.navigation_attendance);
        assertTrue(current(home) instanceof AttendanceFragment);
        nav.setSelectedItemId(R.id.navigation_tasks);
        assertTrue(current(home) instanceof TaskCompletedFragment);
        nav.setSelectedItemId(R.id.navigation_fee);
        assertTrue(current(home) instanceof FeeFragment);
        assertEquals(R.id.navigation_fee, nav.getSelectedItemId());
        // Profile starts ScrollingActivity, and because the listener returns false for it, the bar
        // stays on Fee and the Fee section is still shown.
        nav.setSelectedItemId(R.id.navigation_profile);
        assertEquals(ScrollingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.navigation_fee, nav.getSelectedItemId());
        assertTrue(current(home) instanceof FeeFragment);
    }

    private static Fragment current(Home home) {
        // commit only schedules the transaction, so the main looper is idled before the container
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void syllabusButtonOpensTheModulesWithTheirTotal() {
        Home home = home();
        // The started intent is then replayed into a new SubmoduleActivity, as the system would
        // deliver it.
        home.findViewById(R.id.h_syllabus).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubmoduleActivity.class.getName(), intent.getComponent().getClassName());
        SubmoduleActivity syllabus = Robolectric.buildActivity(SubmoduleActivity.class, intent).setup().get();
        RecyclerView modules = syllabus.findViewById(R.id.sub_rec);
        waitFor(() -> modules.getAdapter() != null);
        // Row 0 is a header with the total duration and the module count; module rows start at
        // position 1.
        View header = row(modules, 0);
        assertEquals("7:15 Hours", text(header, R.id.s_duration));
        assertEquals("3 Modules ", text(header, R.id.s_module));
        View first = row(modules, 1);
        assertEquals("Kotlin Basics", text(first, R.id.subm_name));
        assertEquals("Module 1 ", text(first, R.id.subm_fee));
        RecyclerView subModules = first.findViewById(R.id.child_rec);
        // A module's sub-module list starts GONE and becomes visible when its subm_fee view is
        // tapped.
        assertEquals(View.GONE, subModules.getVisibility());
        first.findViewById(R.id.subm_fee).performClick();
        assertEquals(View.VISIBLE, subModules.getVisibility());
        // Row 1 of the opened list is the second sub-module, numbered 2, with its hours.
        View function = row(subModules, 1);
        assertEquals("3 Hours", text(function, R.id.t_date));
        assertEquals("Functions", text(function, R.id.t_titl));
        assertEquals("2", text(function, R.id.t_no));

        // a module row bound again, as when the list scrolls back to it, keeps one divider
        modules.getAdapter().notifyItemChanged(1, "rebind");
        // This waits until the layout requested by notifyItemChanged has run, so the row really
        // has been bound a second time before its decorations are counted.
        waitFor(() -> !modules.isLayoutRequested());
        assertEquals(1, ((RecyclerView) row(modules, 1).findViewById(R.id.child_rec)).getItemDecorationCount());
    }

    @Test
    public void syllabusOfAnUnknownStudentShowsTheReloadView() {
        // This overwrites the id saved in setUp with one the backend has no record of, so the
        // syllabus shows the reload view with a not-found message and hides the list.
        new PrefManager_student(RuntimeEnvironment.getApplication()).save("999");
        SubmoduleActivity syllabus = Robolectric.buildActivity(SubmoduleActivity.class).setup().get();
        waitFor(() -> syllabus.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
        assertEquals("Student not found", ((TextView) syllabus.findViewById(R.id.r_msg)).getText().toString());
        assertEquals(View.GONE, syllabus.findViewById(R.id.sub_rec).getVisibility());
    }
}
