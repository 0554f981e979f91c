/*
 * Drives the Home activity under Robolectric on a fixed 360x800 dp screen and checks what its
 * attendance, fee and task sections show for different student ids. Every test goes through
 * open(), which stores a student id, builds Home and selects one bottom-navigation item. The
 * chosen id alone decides which data the section gets, so a case is changed by changing the id.
 * Section content is not there right after setup, so assertions first poll through waitFor, either
 * directly or inside view() and assertReload(). row() and text() come from HomeTest and read list
 * rows by adapter position.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.HomeTest.row;
import static com.quabezo.depc.academy.HomeTest.text;
import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quabezo.depc.academy.fee.FeeFragment;
import com.quabezo.depc.academy.home.Home;
import com.quabezo.depc.academy.sylabus.SubmoduleActivity;
import com.quabezo.depc.academy.task.TaskCompletedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import geofencing.sefety.human.humansafety.auth.PrefManager_student;

/** The attendance, fee and task sections of Home, as the bottom navigation shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SectionsTest {
    /**
     * Order matters: TestBackend.url() and the saved student id must both be in place before
     * setup() runs the activity lifecycle, and the section is selected only after the activity
     * exists. Ids used below: 101 has full data, 108 no working days, 103 no records and no
     * modules, 105 every task done, 999 no student.
     */
    private Home open(String studentId, int section) {
        TestBackend.url();
        new PrefManager_student(RuntimeEnvironment.getApplication()).save(studentId);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(section);
        return home;
    }

    /**
     * Collects each entry's Y value in data-set order, so a whole bar series can be compared with
     * one List.of.
     */
    private static List<Float> values(BarDataSet set) {
        List<Float> values = new ArrayList<>();
        for (BarEntry entry : set.getValues()) values.add(entry.getY());
        return values;
    }

    /**
     * Passes only when the reload view is visible, its message matches exactly, and the main list
     * R.id.rec is GONE, so an error reply must hide the list as well as show the message.
     */
    private static void assertReload(Home home, String message) {
        waitFor(() -> home.findViewById(R.id.reload) != null && home.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
        assertEquals(message, ((TextView) home.findViewById(R.id.r_msg)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rec).getVisibility());
    }

    @Test
    public void attendanceShowsPercentageMonthsChartAndPresentDays() {
        Home home = open("101", R.id.navigation_attendance);
        TextView percent = view(home, R.id.a_persent);
        waitFor(() -> percent.getText().length() > 0);
        assertEquals(" 75%  of Attendance", percent.getText().toString());

        RecyclerView months = home.findViewById(R.id.rec_atten);
        // Months are laid out three per grid row, and position 1 is the second month.
        assertEquals(3, ((GridLayoutManager) months.getLayoutManager()).getSpanCount());
        View october = row(months, 1);
        assertEquals("October", text(october, R.id.g_month));
        assertEquals("4", text(october, R.id.g_pday));
        assertEquals("/ 5", text(october, R.id.g_tday));

        BarChart chart = home.findViewById(R.id.barchart);
        // The first data set totals 4+5+3 = 12 and the second 3+4+2 = 9, and 9 of 12 is the 75%
        // asserted above. Position 1 in each set (5 and 4) matches the October row's "4" and "/
        // 5".
        assertEquals(List.of(4f, 5f, 3f), values((BarDataSet) chart.getData().getDataSets().get(0)));
        assertEquals(List.of(3f, 4f, 2f), values((BarDataSet) chart.getData().getDataSets().get(1)));

        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(((CalendarView) home.findViewById(R.id.calendarView)).getMaxDate());
        // Calendar.MONTH is zero-based, so 10 is the eleventh month; the maximum date should be
        // the day of the last record.
        assertEquals(10, last.get(Calendar.MONTH));
        assertEquals(4, last.get(Calendar.DAY_OF_MONTH));
        MaterialCalendarView marked = home.findViewById(R.id.calendarView1);
        // Nine selected dates match the 9 present days summed from the second bar set.
        assertEquals(9, marked.getSelectedDates().size());
        assertTrue(marked.getSelectedDates().contains(CalendarDay.from(2026, Calendar.SEPTEMBER, 1)));
        assertTrue(marked.getSelectedDates().contains(CalendarDay.from(2026, Calendar.NOVEMBER, 3)));
        // The marked calendar must stop on the same day as the plain CalendarView's maximum above.
        assertEquals(CalendarDay.from(2026, Calendar.NOVEMBER, 4), marked.getMaximumDate());
        // the last record is an absence: present days keep their colour, absent days get their own
        assertEquals(Color.parseColor("#7E62116B"), marked.getSelectionColor());
        // Three absent days, one per month, equal the 12 - 9 days missing from the bar totals.
        assertEquals(List.of("4", "9", "4"), absentDays(marked)); // 4 September, 9 October, 4 November
    }

    /** The day numbers drawn in the absence colour, in the months the calendar has built. */
    private static List<String> absentDays(View view) {
        // Walks the view tree depth first in child order. Only CheckedTextView children with
        // Spanned text are read, and every matching span adds the day's text once, so a day
        // carrying two such spans would be listed twice.
        List<String> days = new ArrayList<>();
        if (view instanceof CheckedTextView && ((CheckedTextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((CheckedTextView) view).getText();
            for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                if (span.getForegroundColor() == Color.parseColor("#BF360C")) days.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) days.addAll(absentDays(((ViewGroup) view).getChildAt(i)));
        }
        return days;
    }

    @Test
    public void attendanceWithNoWorkingDaysYetShowsZeroPercent() {
        Home home = open("108", R.id.navigation_attendance);
        TextView percent = view(home, R.id.a_persent);
        waitFor(() -> percent.getText().length() > 0);
        // With no working days the label must still be filled in, reading 0% rather than staying
        // empty, which would time out the wait.
        assertEquals(" 0%  of Attendance", percent.getText().toString());
    }

    @Test
    public void attendanceWithNoRecordsShowsTheReloadView() {
        assertReload(open("103", R.id.navigation_attendance), "No attendance recorded yet");
    }

    @Test
    public void feeShowsPackageAndPayments() {
        Home home = open("101", R.id.navigation_fee);
        RecyclerView fees = view(home, R.id.rec);
        waitFor(() -> fees.getAdapter() != null);
        // Four adapter items: position 0 is the package header, positions 1 and 2 are a paid and
        // an unpaid payment.
        assertEquals(4, fees.getAdapter().getItemCount());
        View header = row(fees, 0);
        assertEquals("Android", text(header, R.id.p_name));
        assertEquals("30000 Rs Package fee - 2000 Rs Discount", text(header, R.id.p_dis));
        assertEquals("Anu Joseph 's\n Internship", text(header, R.id.p_course));
        assertEquals("14000 Rs/-", text(header, R.id.f_total));
        View paid = row(fees, 1);
        assertEquals("paid on 08-09-2026", text(paid, R.id.p_status));
        assertEquals("10000", text(paid, R.id.p_amount));
        View unpaid = row(fees, 2);
        assertEquals("unpaid", text(unpaid, R.id.p_status));
        assertEquals("Due date on 10-10-2026", text(unpaid, R.id.p_date));
        assertEquals("6000", text(unpaid, R.id.p_amount));

        header.findViewById(R.id.f_task).performClick();
        // The start is read from the application's shadow, which records activity starts made from
        // any context.
        Intent syllabus = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmoduleActivity.class.getName(), syllabus.getComponent().getClassName());
    }

    @Test
    public void feeOfAnUnknownStudentShowsTheReloadView() {
        assertReload(open("999", R.id.navigation_fee), "Student not found");
    }

    @Test
    public void taskProgressShowsChartsDaysLeftAndEachSubModule() {
        Home home = open("101", R.id.navigation_tasks);
        RecyclerView tasks = view(home, R.id.rec);
        waitFor(() -> tasks.getAdapter() != null);
        // Position 0 holds the nested chart list, 1 the course summary, and from position 2 on the
        // sub-module rows, of which 4 and 5 are checked.
        assertEquals(7, tasks.getAdapter().getItemCount());
        View summary = row(tasks, 1);
        assertEquals("Android expected completion with in", text(summary, R.id.t_course_tilte));
        assertEquals("8 Days", text(summary, R.id.t_totldays));
        View layouts = row(tasks, 4);
        assertEquals("Layouts", text(layouts, R.id.t_name));
        assertEquals("Well done,Task completed", text(layouts, R.id.t_msg));
        assertEquals("4 days", text(layouts, R.id.t_date));
        View list = row(tasks, 5);
        assertEquals("RecyclerView", text(list, R.id.t_name));
        assertEquals("Task incomplete ", text(list, R.id.t_msg));

        RecyclerView graphs = row(tasks, 0).findViewById(R.id.rec_graph);
        PieDataSet half = pie(row(graphs, 1));
        assertEquals("Module 2 : Android UI", half.getLabel());
        // Module 2 is half done, so its first pie slice is a Completed share of 0.5.
        assertEquals(0.5f, half.getValues().get(0).getValue(), 0.001f);
        assertEquals("Completed", half.getValues().get(0).getLabel());
        PieDataSet none = pie(row(graphs, 2));
        // A module with nothing completed has a single Remain slice and no Completed entry.
        assertEquals(1, none.getEntryCount());
        assertEquals("Remain", none.getValues().get(0).getLabel());

        // a row bound again, as when the list scrolls back to it, still holds one chart
        graphs.getAdapter().notifyItemChanged(1, "rebind");
        // Waits for the layout pass so the rebind has run before the children are counted.
        waitFor(() -> !graphs.isLayoutRequested());
        assertEquals(1, ((LinearLayout) row(graphs, 1).findViewById(R.id.layout_graph)).getChildCount());
    }

    @Test
    public void taskRepliesAfterLeavingTheScreenAreDropped() {
        Home home = open("101", R.id.navigation_tasks);
        // Keeps the task fragment while it is attached, so its callbacks can still be reached
        // after navigation replaces it.
        TaskCompletedFragment tasks = (TaskCompletedFragment) current(home);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_fee);
        assertTrue(current(home) instanceof FeeFragment);
        // Replies that arrive after the fragment has left the container must be ignored; the test
        // passes only if these calls throw nothing.
        tasks.getCallback_sylabus().error("java.net.SocketTimeoutException: timeout");
        tasks.getCallback_task().error("java.net.SocketTimeoutException: timeout");
    }

    private static Fragment current(Home home) {
        // Idling the main looper lets pending fragment transactions commit before the container is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static PieDataSet pie(View row) {
        LinearLayout graph = row.findViewById(R.id.layout_graph);
        // The chart is taken as the last child of the row's graph layout, so a repeated bind that
        // stacked charts would be read through its newest one.
        PieChart chart = (PieChart) graph.getChildAt(graph.getChildCount() - 1);
        return (PieDataSet) chart.getData().getDataSet();
    }

    @Test
    public void allTasksDoneIsCongratulated() {
        Home home = open("105", R.id.navigation_tasks);
        RecyclerView tasks = view(home, R.id.rec);
        waitFor(() -> tasks.getAdapter() != null);
        // When every task is done, the summary row swaps its title and day count for a
        // congratulation.
        assertEquals("All tasks completed successfully", text(row(tasks, 1), R.id.t_course_tilte));
        assertEquals("Congratulations...", text(row(tasks, 1), R.id.t_totldays));
    }

    @Test
    public void courseWithoutModulesHasNoSyllabus() {
        assertReload(open("103", R.id.navigation_tasks), "Syllabus not provided");
    }

    /**
     * Polls until the id resolves, since the section's views appear after setup. The result is
     * cast to whatever type the caller assigns it to.
     */
    private static <T extends View> T view(Home home, int id) {
        TestBackend.waitFor(() -> home.findViewById(id) != null);
        return home.findViewById(id);
    }
}
