/*
 * Loads the syllabus for the stored student and shows it in sub_rec. onCreate sets up the recycler
 * with its own view pool, a cache of ten views and a vertical LinearLayoutManager. It then reads
 * the student id from PrefManager_student and calls getSyllabus with callback. On success, the
 * callback builds a SubModuleAdapter from the response. On any other status it shows the reload
 * view with the server message and hides the list. A transport error only shows a toast.
 */
package com.quabezo.depc.academy.sylabus

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.basic.BasicActivity
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentId
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager_student

import kotlinx.android.synthetic.main.activity_submodule.*

class SubmoduleActivity : BasicActivity() {

    var callback: CallBack<ResponseData<CoursesModel>> = object : CallBack<ResponseData<CoursesModel>> {
        override fun onClick(t: ResponseData<CoursesModel>) {
            // The match is case-sensitive, so a status of "success" or "SUCCESS" takes the failure
            // branch.
            if (t.status.equals("Success", ignoreCase = false)) {
                sub_rec?.setHasFixedSize(false)
                // A fresh layout manager replaces the one installed in onCreate before the adapter
                // is attached.
                val linearLayoutManager = LinearLayoutManager(this@SubmoduleActivity)
                sub_rec?.layoutManager = linearLayoutManager
                // This reads the first response entry, so it needs a non-null, non-empty response
                // whose module list is set.
                Log.e("syllabus", "syllabus Request: t.res " + t.response?.get(0)?.module!!.size)
                // The adapter receives the RecyclerView itself as well as the application context.
                sub_rec?.adapter = SubModuleAdapter(t.response!!, applicationContext,sub_rec)

            } else {
                // The reload view and the message replace the list; nothing here shows the list
                // again.
                reload?.visibility = View.VISIBLE
                r_msg?.text = t.message
                sub_rec?.visibility = View.GONE
            }

        }

        override fun error(error: String) {
            Toast.makeText(this@SubmoduleActivity, error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submodule)
        // The pool is created per activity and is given only to sub_rec here.
        val viewPool = RecyclerView.RecycledViewPool()
        sub_rec?.setRecycledViewPool(viewPool)
        Log.i("@@@", "using view pool :$viewPool")
        // Up to ten rows that have scrolled off screen are kept bound before views go back to the
        // pool.
        sub_rec?.setItemViewCacheSize(10)
        supportActionBar?.setTitle("Android Syllabus")

        sub_rec?.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(this)
        sub_rec?.layoutManager = linearLayoutManager
        val requestAPI = APICalls()
        // The stored id is sent as it is, with no check that one exists.
        val studentId = PrefManager_student(applicationContext).id
        requestAPI.getSyllabus(StudentId(studentId), callback)
    }
}
