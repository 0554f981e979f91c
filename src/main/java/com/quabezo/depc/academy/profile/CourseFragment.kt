/*
 * Lists the student's course modules. onCreateView inflates the layout into v and calls
 * APICalls.getSyllabus with the student id from PrefManager_student. On a "Success" status the
 * callback keeps the response in courses and binds the RecyclerView with a LinearLayoutManager and
 * a CourseModuleAdapter built from the response list. Errors appear as a toast only while an
 * activity is attached, and the callback reads v with !!, so it relies on onCreateView having run
 * first.
 */
package com.quabezo.depc.academy.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentId
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager_student

/**
 * A simple [Fragment] subclass.
 *
 */
class CourseFragment : Fragment() {
    var v: View? = null;
    private var courses: ResponseData<CoursesModel>? = null;
    var callback = object : CallBack<ResponseData<CoursesModel>> {
        override fun onClick(t: ResponseData<CoursesModel>) {
            // Any other status leaves the list unbound without notice.
            if (t?.status.equals("Success")) {
                courses=t;
                v!!.findViewById<RecyclerView>(R.id.rec).apply {


                    // set a LinearLayoutManager to handle Android
                    // RecyclerView behavior
                    layoutManager = LinearLayoutManager(activity)
                    // set the custom adapter to the RecyclerView
                    adapter = CourseModuleAdapter(activity?.getApplicationContext(),t.response);
                }


            }

        }

        override fun error(error: String) {
            // dropped when the fragment was left before the error arrived
            activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         v = inflater.inflate(R.layout.fragment_course, container, false)

        // activity!! requires the fragment to be attached when its view is created.
        APICalls().getSyllabus(StudentId(StdID = PrefManager_student(activity!!.applicationContext).id), callback)

        return v;
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

    }

}
