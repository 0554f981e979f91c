package com.quabezo.depc.academy.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager

import kotlinx.android.synthetic.main.fragment_details.view.*

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class DetailsFragment : Fragment() {
	private var param1: String? = null
	private var param2: String? = null
	private var listener: OnFragmentInteractionListener? = null
	var v: View? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			param1 = it.getString(ARG_PARAM1)
			param2 = it.getString(ARG_PARAM2)
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		v = inflater.inflate(R.layout.fragment_details, container, false)
		
		// Details are requested again on every view creation, whether or not Student.s is already
		// set.
		if (Student.s == null) {
			loginDetails()
		} else {
			loginDetails()
		}
		
		return v
	}
	
	/**
	 * Credentials come from the email and password in PrefManager; if the fragment has no
	 * activity, null credentials are sent.
	 */
	private fun loginDetails() {
		APICalls().loginRequest(activity?.applicationContext?.let {
			PrefManager(it).getpassword().toString()?.let { pass ->
				Studentlogin(PrefManager(activity?.applicationContext!!).getEmail().toString(), pass)
			}
		}, callback)
	}
	
	
	/**
	 * On "Success" the first record goes to the host listener, is cached in Student.s, and fills
	 * the view; other statuses are ignored.
	 */
	var callback = object : CallBack<ResponseData<StudentDetail_2>> {
		
		override fun onClick(t: ResponseData<StudentDetail_2>) {
			if (t.status == "Success") {
				Log.e("profile", "Login Request:user  " + t.response?.get(0))
				t.response?.let {
					
					// Only a host that implements OnFragmentInteractionListener, and is still
					// there, hears of the record.
					it[0]?.let { it1 -> listener?.onFragmentback(it1) }
				}
				Student.s = t.response?.get(0)
				setView(t.response?.get(0))
			}
		}
		
		override fun error(error: String) {
			// Dropped when the fragment was left before the error arrived.
			activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
			
		}
		
	}
	
	
	/**
	 * Each field has its own try block, so a failure hides only that row and the rest still fill.
	 */
	private fun setView(t: StudentDetail_2?) {
		try {
			checknull(v!!.df_parentphone, t?.sPphone)
		} catch (e: NullPointerException) {
			v!!.df_parentphone.visibility = View.GONE
		}
		
		try {
			checknull(v!!.df_address, t?.sAddress)
		} catch (e: NullPointerException) {
			v!!.df_address.visibility = View.GONE
		}
		
		try {
			checknull(v!!.df_email, t?.sEmail)
		} catch (e: Exception) {
			v!!.df_email.visibility = View.GONE
		}
		
		
		try {
			checknull(v!!.df_father, t?.fName)
		} catch (e: Exception) {
			v!!.df_father.visibility = View.GONE
		}
		
		
		try {
			checknull(v!!.df_phone, t?.sMobile)
		} catch (e: Exception) {
			v!!.df_phone.visibility = View.GONE
		}
		
		try {
			checknull(v!!.df_gender, t?.gender)
		} catch (e: Exception) {
			v!!.df_gender.visibility = View.GONE
		}
		
		
		try {
			checknull(v!!.df_father, t?.fName)
		} catch (e: Exception) {
			v!!.df_father.visibility = View.GONE
		}
		
		try {
			checknull(v!!.df_dob, t?.dob)
		} catch (e: Exception) {
			v!!.df_dob.visibility = View.GONE
		}
		
		
		try {
			checknull(v!!.df_blood, t?.bloodGroup)
		} catch (e: Exception) {
			v!!.df_blood.visibility = View.GONE
		}
		
		
		try {
			// The education list is shown horizontally only when non-empty; a null record or list
			// is caught and logged.
			if(t!!.education_Details!!.size!=0) {
				v!!.rec_education.layoutManager =
					LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
				v!!.rec_education.adapter = EducationAdapter_profile(
					activity,
					t.education_Details, 1
				)
			}
		} catch (e: Exception) {
			Log.e("E_SImi", e.toString())
		}
		v!!.df_edit.setOnClickListener {
			val profile=EditProfile()
			profile.show(activity!!.supportFragmentManager,"Edit Profile")
		}
		
	}
	
	/**
	 * A single-space string hides the view, and the text is still set. A null value throws, so
	 * the caller's handler hides the view.
	 */
	private fun <Va> checknull(textView: TextView, value: Va) {
		if (value == " ")
			textView.visibility = View.GONE
		textView.text = value!!.toString()
		
	}
	
	fun onButtonPressed(uri: Uri) {
		listener?.onFragmentInteraction(uri)
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The listener is set only when the host implements the interface; otherwise it stays
		// null.
		if (context is OnFragmentInteractionListener) {
			listener = context
		}
	}
	
	override fun onDetach() {
		super.onDetach()
		// Cleared on detach so the fragment keeps no reference to the departed activity.
		listener = null
	}
	
	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	interface OnFragmentInteractionListener {
		fun onFragmentback(s: StudentDetail_2)
		fun onFragmentInteraction(uri: Uri)
	}
	
	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param param1 Parameter 1.
		 * @param param2 Parameter 2.
		 * @return A new instance of fragment DetailsFragment.
		 */
		@JvmStatic
		fun newInstance(param1: String, param2: String) =
			DetailsFragment().apply {
				arguments = Bundle().apply {
					putString(ARG_PARAM1, param1)
					putString(ARG_PARAM2, param2)
				}
			}
	}
}
