/*
 * Shows a student's academic summary. onCreateView inflates the layout into v and posts the stored
 * email and password through APICalls.loginRequest. On a "Success" status the callback stores the
 * first StudentDetail_2 in Student.s, swings two cards with the pendulam animation and fills the
 * text fields through setView. setView also wires a call button that asks for CALL_PHONE through
 * the fragment, and onRequestPermissionsResult completes that path by reading the phone back from
 * Student.s. The callback and setView dereference v with !!, so a response can only be handled
 * after the view has been inflated.
 */
package com.quabezo.depc.academy.profile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager

/**
 * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AcademicFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AcademicFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set only when the hosting context implements OnFragmentInteractionListener, and cleared in
     * onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Receives the login response started in onCreateView and drives the animation and field
     * binding.
     */
    var callback = object : CallBack<ResponseData<StudentDetail_2>> {
        override fun onClick(t: ResponseData<StudentDetail_2>) {
            // Any other status, including a null one, is ignored without notice; the comparison is
            // case-sensitive, so "success" does not match.
            if (t?.status.equals("Success")) {


                Log.e("profile", "Login Request:user  " + t.response?.get(0));
                // Stored globally so that onRequestPermissionsResult can read the councilor phone
                // after the permission dialog returns.
                Student.s = t.response?.get(0)

                // Each card gets its own Animation instance loaded from the same resource.
                val viewContainer =
                    v!!.findViewById<CardView>(R.id.c2)
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.pendulam
                )
                viewContainer.startAnimation(animation)
                val viewContainer1 =
                    v!!.findViewById<CardView>(R.id.c1)
                val animation1 = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.pendulam
                )
                viewContainer1.startAnimation(animation1)

                // Runs after both animations have started, so the fields fill in while the cards
                // move.
                setView(t?.response?.get(0))


            }


        }

        override fun error(error: String) {
            // dropped when the fragment was left before the error arrived
            activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Root view from onCreateView; the callback and setView read it with !!.
     */
    var v: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Copies the student's fields into the TextViews and sets up the call button; s must be
     * non-null because of the !! on its first use.
     */
    @SuppressLint("MissingPermission")
    private fun setView(s: StudentDetail_2?) {
        var councilorView = v!!.findViewById<TextView>(R.id.a_concilor)
        councilorView.setText(s!!.councilorName)

        var noteView = v!!.findViewById<TextView>(R.id.a_note)
        noteView.setText(s.performancereview)

        var taskView = v!!.findViewById<TextView>(R.id.a_task)
        taskView.setText(s.completedtask)

        var ratingView = v!!.findViewById<TextView>(R.id.a_rating)
        ratingView.setText(s.score)

        // Overwrites the review text set above, so a null review shows the welcome text instead of
        // a blank field.
        if (s.performancereview==null){
            noteView.setText("Welcome to codepoint ")
        }
        val callViewContainer = v!!.findViewById<Button>(R.id.a_call)
        // A null phone hides the button and a phone longer than five characters shows it; a phone
        // of one to five characters, such as "12345", leaves the visibility from the layout.
        if (s.councilorPhone == null) {
            callViewContainer.visibility = View.GONE
        } else if (s.councilorPhone!!.length > 5) {
            callViewContainer.visibility = View.VISIBLE
        }
        // If permission is granted the number is dialled at once; otherwise permission is
        // requested unless a rationale should be shown, in which case the click does nothing.
        callViewContainer.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val activity=getActivity()!!;

                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.CALL_PHONE)){
                        // asked through the fragment, so its onRequestPermissionsResult dials
                        requestPermissions(
                            arrayOf(Manifest.permission.CALL_PHONE),
                            0)
                    }
                }
                else{
                    // Uses the s captured by this setView call, not Student.s.
                    callCouncilor(s.councilorPhone)

                }
            }

        })


    }

    @SuppressLint("MissingPermission")
    private fun callCouncilor(councilorPhone: String?) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + councilorPhone)
        try {
            activity!!.startActivity(callIntent)
        } catch (exc: Exception) {
            Toast.makeText(
                activity!!, "Please provide calling permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 0 matches the one passed from setView's click listener; other codes are
     * ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> {
                // An empty grantResults, as returned when the request is cancelled, counts as
                // denied, so nothing is dialled.
                if ((grantResults.isNotEmpty() && grantResults[0]
                            == PackageManager.PERMISSION_GRANTED)) {
                    // permission was granted: place the call

                        callCouncilor(Student.s!!.councilorPhone)



                }
                return
            }
        }

    }

    /**
     * Inflates the layout into v and at once starts the login request whose callback fills it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         v = inflater.inflate(R.layout.fragment_academic, container, false)


        val loginCall = APICalls();
        // The Studentlogin argument is null when the fragment has no activity, because the let
        // chain stops at the first null.
        loginCall.loginRequest(
            activity?.applicationContext?.let { PrefManager(it).getpassword().toString() }?.let {
                Studentlogin(
                    PrefManager(activity?.applicationContext!!).getEmail().toString(),
                    it
                )
            },
            callback
        )

        return v;
    }


    /**
     * Forwards a Uri to the host listener and does nothing when no listener is set.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is accepted, and the listener stays null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Puts both strings into the arguments Bundle so that onCreate can read them back after the
     * fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AcademicFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
