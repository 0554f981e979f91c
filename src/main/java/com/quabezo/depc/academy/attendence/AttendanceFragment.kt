/*
 * Shows one student's attendance. Once the view exists, it requests the records for the stored
 * student id. A "Success" reply then fills two calendars, a grid of monthly tallies and a grouped
 * bar chart, all from the reply's first record. An error, or any other status, shows the reload
 * view with the message and hides rec. Dates arrive as day-month-year strings split on hyphens,
 * and getDate and getFirstDay turn them into Calendar values. The root view v is set in
 * onCreateView and dereferenced with !! by the callbacks, so it must exist before any reply
 * arrives.
 */
package com.quabezo.depc.academy.attendence

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.AttendGridModel
import com.quabezo.depc.academy.models.Attendance
import com.quabezo.depc.academy.models.AttendanceModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentIdAttendance
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import geofencing.sefety.human.humansafety.auth.PrefManager_student
import kotlinx.android.synthetic.main.fragment_attendance.view.*
import java.util.Calendar
import java.util.Random

class AttendanceFragment : Fragment() {
    /**
     * Refilled from scratch by getEntries and by extra(response) on each call.
     */
    lateinit var barEntries: ArrayList<BarEntry>
    lateinit var barDataSet: BarDataSet
    lateinit var barData: BarData
    /**
     * Root view kept from onCreateView; every view lookup in the callbacks goes through it.
     */
    var v: View? = null
    /**
     * Assigned by either extra overload before they configure it.
     */
    lateinit var mChart: BarChart

    /**
     * Each colour channel is drawn from 0 to 255 by nextInt(256), and alpha is fixed at 255, so
     * the colour is always opaque.
     */
    fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_attendance, container, false)
        return v
    }

    /**
     * Adds two bars per month: working days at x = month and the present count at x = month + 1.
     * Since month starts at 2 and steps by 2, the first month sits at 2 and 3 and the second at 4
     * and 5. response must be non-null, or the !! below throws.
     */
    private fun getEntries(response: ArrayList<AttendanceModel>?) {
        var names = ArrayList<String>()
        barEntries = ArrayList()
        var month =2.0f
        var pers:Int =0
        var tot:Int =0

        for (s in response!!) {
            names.add(s.monthName)

            tot += s.workingDays
            var per =0.0f
            for (i in s.attend){
                // A day counts toward the month's present total only when isPresent is true.
                if (i.isPresent){
                    per +=1
                }

            }
            pers = per.toInt()+pers
            var bar = BarEntry(month, s.workingDays.toFloat())
            barEntries.add(bar)
            bar = BarEntry(month+1, per)
            barEntries.add(bar)
            month += 2.0f


            Log.e("attendancetp",pers.toString())
            Log.e("attendancetw",tot.toString())
        }
        // Double division keeps the fraction: 17 present of 22 working days gives 0.7727…, shown
        // as about 77.27.
        var ratio=pers.toDouble()/tot
        var percent=ratio*100
        Log.e("attendance4",percent.toString())
        v!!.a_persent.text=" "+percent.toString()+"%  of Attendance"

    }

    /**
     * Passed to getAttendanceInnerRequest. error() covers transport failures, and onClick covers
     * any reply that arrived, successful or not.
     */
    var callAttendance: CallBack<ResponseData<Attendance>> = object : CallBack<ResponseData<Attendance>> {
        override fun error(error: String) {
            v!!.reload.visibility = View.VISIBLE
            v!!.r_msg.text = error
            v!!.rec.visibility = View.GONE
        }

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onClick(t: ResponseData<Attendance>) {
            // equals is case-sensitive, so only the exact status "Success" fills the screen. Only
            // element 0 of the response list is used.
            if (t.status.equals("Success")){
                Log.e("atte", "attendance Request: error2 "+t.response)
                // Order matters here. calender sets calendarView's minimum to the first attendance
                // date, then calenderLibrary resets it to the first of the previous month, so the
                // later call's range is the one that stays.
                calender(t.response!![0])
                calenderLibrary(t.response!![0])

                // Calls the overload that takes the record, which builds the grid and chart from
                // real data.
                extra(t.response!![0])




            }
            else{
                v!!.reload.visibility = View.VISIBLE
                v!!.r_msg.text = t.message
                v!!.rec.visibility = View.GONE
            }

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // id is null when the fragment has no activity. The fixed mid 11 is sent with it.
        var id = activity?.applicationContext?.let { PrefManager_student(it).id }
        var mid =11
        APICalls().getAttendanceInnerRequest(StudentIdAttendance(id,mid) ,callAttendance)
    }

    private fun calenderLibrary(response: Attendance) {
        // The platform calendar opens on the first day of the month before the first record and
        // ends on the last record's day.
        v!!.calendarView.setMinDate(getFirstDay(response.attendance[0].attendanceDate).timeInMillis)
        v!!.calendarView.setMaxDate(getDate(response.attendance[response.attendance.size-1].attendanceDate).timeInMillis)

        // The first and last entries of attendance, in list order, bound both calendars. An empty
        // list throws at index 0.
        var a = response.attendance[0].attendanceDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var fday = a[0].toInt()
        var fmonth = a[1].toInt()
        var fyear = a[2].toInt()

        var b = response.attendance[response.attendance.size-1].attendanceDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var lday = b[0].toInt()
        var lmonth = b[1].toInt()
        var lyear = b[2].toInt()

        // CalendarDay takes months 0 to 11, like java.util.Calendar
        v!!.calendarView1.state().edit()
            .setMinimumDate(CalendarDay.from(fyear, fmonth - 1, fday))
            .setMaximumDate(CalendarDay.from(lyear, lmonth - 1, lday))
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()


        // Taps select nothing; every highlighted day below is set in code.
        v!!.calendarView1.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE)

        for (i in response.attendance){
            val a = i.attendanceDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("atte","attendance Request: date "+i.attendanceDate+" "+i.isPresent)

            if(i.isPresent) {
                // Arguments are year, zero-based month, day, so the parts are taken in reverse
                // order from the string.
                val present = CalendarDay.from(a[2].toInt(), a[1].toInt() - 1, a[0].toInt())
                v!!.calendarView1?.setDateSelected(present, true)
                // selectionColor applies to the whole view, so it is the present days' colour only
                v!!.calendarView1?.selectionColor = Color.parseColor("#7E62116B")
            }
            else if(!i.isPresent) {
                // an absent day is drawn in the absence colour by a decorator of its own
                val absent = CalendarDay.from(a[2].toInt(), a[1].toInt() - 1, a[0].toInt())
                // Each absent day gets a decorator of its own that matches only that day and
                // colours its number's text.
                v!!.calendarView1?.addDecorator(object : DayViewDecorator {
                    override fun shouldDecorate(day: CalendarDay) = day == absent
                    override fun decorate(view: DayViewFacade) = view.addSpan(ForegroundColorSpan(Color.parseColor("#BF360C")))
                })
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getLastDay(date: String) {
        var a = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var day = a[0].toInt()
        var month = a[1].toInt()
        var year = a[2].toInt()
        var calendar: Calendar =Calendar.getInstance();
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun calender(response: Attendance) {
        // Drives the platform calendar directly, by id, with the same first and last records as
        // the range.
        val calendarView = v!!.findViewById<CalendarView>(R.id.calendarView)
        calendarView.setMinDate(getDate(response.attendance[0].attendanceDate).timeInMillis)
        calendarView.setMaxDate(getDate(response.attendance[response.attendance.size-1].attendanceDate).timeInMillis)

        calendarView.isClickable =false


        for (i in response.attendance){
            Log.e("atte", "attendance-----"+i.attendanceDate)
            // setDate(date, animate, center) moves to each date in turn, so the view ends on the
            // last record.
            calendarView.setDate(getDate(i.attendanceDate).timeInMillis, true, true)


        }
    }
    /**
     * Only year, month and day are set. The time of day stays at whatever Calendar.getInstance()
     * returned.
     */
    private fun getDate(date: String):Calendar {
        var a = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var day = a[0].toInt()
        var month = a[1].toInt()
        var year = a[2].toInt()


        var c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month - 1)
        c.set(Calendar.DAY_OF_MONTH, day)
        return c
    }

    // First day of the month before the given date
    private fun getFirstDay(date: String):Calendar {
        var a = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var day = a[0].toInt()
        var month = a[1].toInt()
        var year = a[2].toInt()


        var c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month-2)
        c.set(Calendar.DAY_OF_MONTH, 1)
        return c
    }

    private fun extra(response: Attendance?) {
        // The screen was left before the reply came: there is no view to fill
        if (view == null) return
        var names = ArrayList<String>()
        var grid_elements = ArrayList<AttendGridModel>()
        var persents=ArrayList<Float> ()
        barEntries = ArrayList()

        var totals =ArrayList<Float> ()

        var tot =0
        var pers =0

        // The month list drives the grid and the chart. Each attendance entry counts toward the
        // month whose mid equals its own. monthName and workingDays must be non-null, or the !!
        // throws.
        for (s in response!!.month){
            names.add(s.monthName!!)
            tot += s.workingDays!!
            var present =0.0F
            for (i in response.attendance){
                if (s.mid==i.mid){
                    if (i.isPresent){
                        present+=1
                    }

                }
            }

            var per=present.toInt()
            pers += per

            totals.add(s.workingDays.toFloat())
            persents.add(present)
            grid_elements.add(AttendGridModel(per,s.workingDays,s.monthName))


        }



        // One month gives 1 column, and 3 or 6 months give 3. Counts like 2, 4 or 5 give 2
        // columns. An empty list has size 0, and 0 % 3 == 0, so it gets 3 columns.
        if (grid_elements.size==1){
            view!!.rec_atten.layoutManager= GridLayoutManager(activity,1)
        }
        else if (grid_elements.size%3==0){
            view!!.rec_atten.layoutManager= GridLayoutManager(activity,3)
        }
        else {
            view!!.rec_atten.layoutManager= GridLayoutManager(activity,2)
        }
        // activity!! throws if the fragment has been detached by the time this runs.
        view!!.rec_atten.adapter= AttendanceAdapter(this@AttendanceFragment.activity!!.applicationContext,grid_elements)

        Log.e("attendancetw00001",names.toString())

        // Multiplying before the integer division keeps the result as whole percent, truncated: 17
        // present of 22 working days gives 1700 / 22 = 77. No working days yet gives 0.
        var percent = if (tot == 0) 0 else pers*100/tot
        Log.e("attendance4",percent.toString())
        v!!.a_persent.text=" "+percent.toString()+"%  of Attendance"
        mChart = v!!.findViewById<BarChart>(R.id.barchart)
        mChart.setDrawBarShadow(false)
        mChart.description.isEnabled = false

        mChart.setPinchZoom(true)





        mChart.setDrawGridBackground(true)

        // Pads the labels with one empty name in front and two behind, so month i's label sits at
        // index i + 1. Three months give six names.
        names.add(0,"")
        names.add("")
        names.add("")
        val formatter = LabelFormatter(mChart, names)
        val xAxis = mChart.xAxis
        xAxis.setCenterAxisLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f // only intervals of 1
        xAxis.textColor = Color.BLACK
        xAxis.textSize = 12f
        xAxis.axisLineColor = Color.WHITE
        // The axis starts at 1, where groupBars below places the first month's group.
        xAxis.axisMinimum = 1f

        xAxis.valueFormatter = formatter


        var ydata = mChart.axisLeft

        ydata.textColor = Color.BLACK
        ydata.textSize = 12f
        ydata.axisLineColor = Color.WHITE
        ydata.setDrawGridLines(false)
        ydata.granularity = 2f
        ydata.setLabelCount(5, false)
        ydata.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART


        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled =false

        val entries = ArrayList<BarEntry>()
        val entries2 = ArrayList<BarEntry>()
        val entries3 = ArrayList<BarEntry>()

        // x is the month's index here, but groupBars moves each group to its final position.
        for (i in totals.indices) {
            val x = i.toFloat()
            var y = totals[i]
            entries.add(BarEntry(x, y, "Total"))
            y = persents[i]
            entries2.add(BarEntry(x, y, "Present"))
        }

        val set1: BarDataSet
        val set2: BarDataSet
        val set3: BarDataSet
        set1 = BarDataSet(entries, "barOne")
        set1.color = resources.getColor(R.color.red)
        set2 = BarDataSet(entries2, "barTwo")
        set2.color = resources.getColor(R.color.green1)
        // set3 stays empty, but it still counts as a third set in the group width and leaves a gap
        // in each group.
        set3 = BarDataSet(entries3, "barTwo")
        set3.color = Color.RED

        set1.isHighlightEnabled=false
        set1.setDrawValues(false)
        set2.isHighlightEnabled=false
        set2.setDrawValues(false)
        set3.isHighlightEnabled=false
        set3.setDrawValues(false)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)
        dataSets.add(set3)

        val data = BarData(dataSets)
        data.barWidth = 0.16f


        // Three months give 6 names, so the axis ends at 3.9.
        xAxis.axisMaximum = names.size-2.1f
        mChart.data = data
        mChart.isScaleEnabled = false
        // With scaling off, at most two x units, about two months, are shown at once; the rest is
        // reached by scrolling.
        mChart.setVisibleXRangeMaximum(2f)
        // MPAndroidChart gives a group the width sets × (barWidth + barSpace) + groupSpace. Here
        // that is 3 × (0.16 + 0.005) + 0.5 = 0.995, so each month takes about one x unit from 1
        // onward.
        mChart.groupBars(1f, 0.5f, 0.005f)
        mChart.invalidate()
        // Bars grow upward over 2500 ms after the redraw.
        mChart.animateY(2500, Easing.EasingOption.EaseInBounce)
    }
    /**
     * Draws five fixed series of five values each under placeholder names. It uses the same axis
     * styling and none of the request's data.
     */
    private fun extra(){

        mChart = v!!.findViewById<BarChart>(R.id.barchart)
        mChart.setDrawBarShadow(false)
        mChart.description.isEnabled = false
        mChart.setPinchZoom(false)
        mChart.setDrawGridBackground(false)
        var names= arrayListOf("","Name1", "Name2", "Name3", "Name4", "Name5","")

        val formatter = LabelFormatter(mChart, names)
        val xAxis = mChart.xAxis
        xAxis.setCenterAxisLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f // only intervals of 1
        xAxis.textColor = Color.BLACK
        xAxis.textSize = 12f
        xAxis.axisLineColor = Color.WHITE
        xAxis.axisMinimum = 1f

        xAxis.valueFormatter = formatter


        var ydata = mChart.axisLeft

        ydata.textColor = Color.BLACK
        ydata.textSize = 12f
        ydata.axisLineColor = Color.WHITE
        ydata.setDrawGridLines(false)
        ydata.granularity = 2f
        // Exactly eight evenly spaced left-axis labels, forced by passing true.
        ydata.setLabelCount(8, true)
        ydata.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART


        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled =false

        val values = floatArrayOf(10f, 20f, 30f, 40f, 50f)
        val values2 = floatArrayOf(60f, 50f, 40f, 30f, 20f)
        val values3 = floatArrayOf(20f, 10f, 30f, 60f, 40f)
        val values4 = floatArrayOf(40f, 10f, 60f, 30f, 10f)
        val values5 = floatArrayOf(60f, 50f, 40f, 30f, 50f)

        val entries = ArrayList<BarEntry>()
        val entries2 = ArrayList<BarEntry>()
        val entries3 = ArrayList<BarEntry>()
        val entries4 = ArrayList<BarEntry>()
        val entries5 = ArrayList<BarEntry>()

        for (i in values.indices) {
            val x = i.toFloat()
            var y = values[i]
            entries.add(BarEntry(x, y))
            y = values2[i]
            entries2.add(BarEntry(x, y))
            y = values3[i]
            entries3.add(BarEntry(x, y))
            y = values4[i]
            entries4.add(BarEntry(x, y))
            y = values5[i]
            entries5.add(BarEntry(x, y))
        }

        val set1: BarDataSet
        val set2: BarDataSet
        val set3: BarDataSet
        val set4: BarDataSet
        val set5: BarDataSet
        set1 = BarDataSet(entries, "barOne")
        set1.color = Color.BLUE
        set2 = BarDataSet(entries2, "barTwo")
        set2.color = Color.MAGENTA
        set3 = BarDataSet(entries3, "barTwo")
        set3.color = Color.RED
        set4 = BarDataSet(entries4, "barTwo")
        set4.color = Color.GREEN
        set5 = BarDataSet(entries5, "barTwo")
        set5.color = Color.LTGRAY

        set1.isHighlightEnabled=false
        set1.setDrawValues(false)
        set2.isHighlightEnabled=false
        set2.setDrawValues(false)
        set3.isHighlightEnabled=false
        set3.setDrawValues(false)
        set4.isHighlightEnabled=false
        set4.setDrawValues(false)
        set5.isHighlightEnabled=false
        set5.setDrawValues(false)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)
        dataSets.add(set3)
        dataSets.add(set4)
        dataSets.add(set5)

        var data = BarData(dataSets)
        data.barWidth = 0.16f


        // Seven names give an axis maximum of 5.9.
        xAxis.axisMaximum = names.size-1.1f
        mChart.data = data
        mChart.isScaleEnabled = false
        mChart.setVisibleXRangeMaximum(2f)
        // The group width is 5 × (0.16 + 0) + 0.2 = 1.0 exactly, so each group fills one x unit
        // starting at 1.
        mChart.groupBars(1f, 0.2f, 0f)
        mChart.invalidate()
    }


}
