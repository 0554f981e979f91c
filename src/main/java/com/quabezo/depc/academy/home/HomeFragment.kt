/*
 * Builds the home screen: onCreateView inflates the layout, starts three requests for job
 * openings, courses and quotes, and returns the view before any reply comes back. Each request
 * uses a fresh APICalls instance and a CallBack field of this class. Each callback changes the
 * layout only when the reply's status is exactly "Success". The callbacks read the v and rec
 * fields rather than their own arguments, so onCreateView must set those fields before the
 * requests start. The callcourse path pairs a ViewPager slider with a horizontal course list whose
 * positions follow the slider's pages.
 */
package com.quabezo.depc.academy.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CourseModel_provide
import com.quabezo.depc.academy.models.JobOpeningsModel
import com.quabezo.depc.academy.models.QuotesModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.quabezo.depc.academy.sylabus.SubmoduleActivity

class HomeFragment : Fragment() {
    var v: View? = null
    var rec: RecyclerView? = null

    /**
     * The slider and the course list are built from the same response list, so a page index is
     * also a valid list position.
     */
    private fun loadViewpager(vp: View, response: ArrayList<CourseModel_provide>) {
        val viewPager = vp.findViewById<ViewPager>(R.id.h_vp)

        viewPager.adapter = HomeSlideAdapter(
            activity?.applicationContext,
            response
        )

        // setOnPageChangeListener holds one listener, so calling this again replaces the earlier
        // one instead of adding a second.
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // keeps the course list in step with the slider
            override fun onPageSelected(position: Int) {
                vp.findViewById<RecyclerView>(R.id.h_course_rec).scrollToPosition(position)
                Log.e("simi", position.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_home, container, false)
        // The job callback uses this rec field, not the parameter passed to loadJobOpening, so rec
        // has to be assigned before that call.
        rec = v!!.findViewById<RecyclerView>(R.id.h_rec_opening)
        loadJobOpening(rec!!)

        loadCourseNew(v!!)

        v!!.findViewById<Button>(R.id.h_syllabus).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.startActivity(Intent(activity, SubmoduleActivity::class.java))
            }
        })


        // This horizontal manager is only in place until callcoursenew succeeds, because that
        // callback replaces it with a four-column grid.
        v!!.findViewById<RecyclerView>(R.id.h_course_rec).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        // Quotes are requested last, but the replies can come back in any order.
        quotesDisplay()

        return v
    }

    private fun quotesDisplay() {
        APICalls().quotesRequest(callquotes)
    }

    var dialog: Dialog? = null

    private fun loadJobOpening(rec: RecyclerView) {
        APICalls().getRecruitmentRequest(calljob)
    }

    private fun loadJobOpening2(rec: RecyclerView) {
    }

    var calljob = object : CallBack<ResponseData<JobOpeningsModel>> {
        override fun onClick(t: ResponseData<JobOpeningsModel>) {
            // Passing false means case matters, so a status of "success" or "SUCCESS" is ignored
            // and the list stays empty.
            if (t.status.equals("Success", false)) {
                rec?.setHasFixedSize(false)
                rec?.run {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    // If the reply has no response list, the adapter is set to null and no rows
                    // are shown.
                    adapter = t.response?.let { JobOpenningAdapter(activity?.applicationContext, it) }
                }
            }
        }

        // A failed request leaves the openings list without an adapter.
        override fun error(error: String) {

        }
    }

    private fun loadCourse(v: View) {
        APICalls().getCourse_homeRequest(callcourse)
    }


    var callcoursenew = object : CallBack<ResponseData<CourseModel_provide>> {
        override fun onClick(t: ResponseData<CourseModel_provide>) {
            if (t.status.equals("Success", false)) {
                // The grid path hides the slider, because this layout has nothing that keeps the
                // two in step.
                v?.findViewById<ViewPager>(R.id.h_vp)!!.visibility = View.GONE
                // With four columns, 10 courses fill three rows of 4, 4 and 2.
                v?.findViewById<RecyclerView>(R.id.h_course_rec)?.layoutManager =
                    GridLayoutManager(activity, 4)
                // This local shadows the dialog field, so the field stays null and each successful
                // response hands the adapter a new Dialog. A screen left before the reply binds
                // nothing.
                var dialog = Dialog((activity ?: return).window.context)
                Log.e("courseimage", t.response!!.size.toString())
                // The adapter gets the application context, the course list, the fragment's root
                // view and the dialog created above.
                v?.findViewById<RecyclerView>(R.id.h_course_rec)?.run {
                    adapter = HomeCourseAdapter_New(
                        activity!!.applicationContext, t.response!!,
                        v!!, dialog
                    )
                }
            }
        }

        override fun error(error: String) {

        }
    }
    var callcourse = object : CallBack<ResponseData<CourseModel_provide>> {
        override fun onClick(t: ResponseData<CourseModel_provide>) {
            if (t.status.equals("Success", false)) {
                // The slider is built first and the list stays horizontal, so the onPageSelected
                // handler can scroll the list to the course index that matches the page.
                loadViewpager(v!!, t.response!!)
                v?.findViewById<RecyclerView>(R.id.h_course_rec)?.run {
                    layoutManager = LinearLayoutManager(
                        activity, LinearLayoutManager.HORIZONTAL, false
                    )
                    adapter = HomeCourseAdapter(
                        activity?.applicationContext, t.response!!,
                        v!!
                    )
                }
            }
        }

        override fun error(error: String) {

        }
    }

    private fun loadCourseNew(v: View) {
        APICalls().getCourse_homeRequest(callcoursenew)
    }

    var callquotes = object : CallBack<ResponseData<QuotesModel>> {
        override fun onClick(t: ResponseData<QuotesModel>) {
            // The three blocks below are kept separate, so a missing field hides only its own view
            // and the other two can still show.
            if (t.status.equals("Success", false)) {
                var value: String?
                Log.e("simi", "quote res: " + t.status)
                try {
                    // The non-null assertions mean a null list or a null first entry throws, and
                    // the catch then hides q_one. An empty list throws IndexOutOfBoundsException,
                    // with the same result.
                    value = t.response!!.get(0)!!.quote_1
                    Log.e("simi", "quote res:2 " + t.response?.get(0)?.quote_1)
                    requireView().findViewById<TextView>(R.id.q_one).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.q_one).text = value
                } catch (e: Exception) {
                    requireView().findViewById<TextView>(R.id.q_one).visibility = View.GONE
                }
                try {
                    Log.e("simi", "quote res:1 " + t.response?.get(0)?.quote_2)
                    // Safe calls return null when the response list is null, so q_two is shown
                    // with empty text. An empty list still throws from get(0) and hides it.
                    value = t.response?.get(0)?.quote_2
                    requireView().findViewById<TextView>(R.id.q_two).text = value
                    requireView().findViewById<TextView>(R.id.q_two).visibility = View.VISIBLE
                } catch (e: Exception) {
                    requireView().findViewById<TextView>(R.id.q_two).visibility = View.GONE
                }
                try {
                    value = t.response?.get(0)?.img
                    Log.e("simi", "quote res:4 " + t.response?.get(0)?.img)
                    requireView().findViewById<ImageView>(R.id.q_dp).visibility = View.VISIBLE
                    // The image loads with logo_place as a placeholder. Nothing is loaded if the
                    // fragment is no longer attached to an activity, but q_dp stays visible.
                    activity?.applicationContext?.let {
                        Glide.with(it)
                            .load(value)
                            .placeholder(R.drawable.logo_place)
                            .into(requireView().findViewById<ImageView>(R.id.q_dp))
                    }
                } catch (e: Exception) {
                    requireView().findViewById<ImageView>(R.id.q_dp).visibility = View.GONE
                }
            }
        }

        override fun error(error: String) {
            TODO("not implemented")
        }
    }

}
