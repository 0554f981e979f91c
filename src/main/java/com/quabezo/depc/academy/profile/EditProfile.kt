/*
 * A full-screen dialog that loads the signed-in student's profile into an edit form and sends the
 * changes back. onCreateView builds the views, then requests the profile using the stored email
 * and password; callback caches the first record and hands it to setView, which fills the fields
 * and builds the education adapter. The update button packs the id, the shared dob and blood
 * values, three text fields and the adapter's education list into an Edit_Student, and
 * callback_update handles the reply. dob and blood are written by the date picker, the spinner and
 * setView, and read only when the update is sent.
 */
package com.quabezo.depc.academy.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.models.Edit_Student
import com.quabezo.depc.academy.models.Education_DetailsModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager
import geofencing.sefety.human.humansafety.auth.PrefManager_student

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class EditProfile : DialogFragment() {

     /**
      * Root of the inflated layout; every findViewById below goes through it, so the callbacks
      * rely on onCreateView having set it.
      */
     var v: View? = null
    var progressDialog: ProgressDialog? = null
    var gender: String? = ""
    /**
     * Kept as year-month-day with a 1-based, unpadded month and day, for example 2001-3-7,
     * whichever of the picker or setView wrote it last.
     */
    var dob: String? = ""
    var blood: String = ""
    var userImg: String? = null
    /**
     * Stays null until setView or education_rec_refresh builds an adapter; the update click
     * returns early while it is null.
     */
    var adapter: EducationAdapter_edit? = null

    companion object {
        /**
         * Lives in the companion object, so one list is shared by every EditProfile instance
         * rather than held per dialog.
         */
        var education: ArrayList<Education_DetailsModel>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen, title-less theme works together with onStart, which stretches the
        // window to MATCH_PARENT.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Resets the shared list each time the view is created, before any profile data arrives.
        education = ArrayList<Education_DetailsModel>()
        v = inflater.inflate(R.layout.fragment_edit_profile_new, container, false)
        // Uses dialog!!, which a DialogFragment shown as a dialog has already created by the time
        // onCreateView runs.
        transparent()
        showViews(v!!)

        dialog!!.setTitle("Edit Profile")

        // The profile is fetched through a login request with the stored credentials; if there is
        // no activity, the let yields null and null is sent as the request body.
        APICalls().loginRequest(
            this.activity?.applicationContext?.let {
                val password = PrefManager(it).getpassword().toString()
                Studentlogin(
                    PrefManager(this.activity?.applicationContext!!).getEmail().toString(),
                    password
                )
            },
            callback
        )


        //Update student details
        v!!.findViewById<Button>(R.id.bf_update).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (EducationAdapter_edit.educationDetail?.size != 0) {
                    EducationAdapter_edit.educationDetail
                }
                // Nothing to update until the profile has loaded into the form
                val loaded = adapter ?: return
                // The student id comes from PrefManager_student, and dob and blood are the shared
                // fields rather than values read from the views at this moment.
                val student: Edit_Student = Edit_Student(
                    PrefManager_student(this@EditProfile.activity!!.applicationContext).id,
                    dob, blood,
                    v!!.findViewById<EditText>(R.id.df_address1).text.toString(),
                    v!!.findViewById<EditText>(R.id.df_phone).text.toString(),
                    v!!.findViewById<EditText>(R.id.df_parentphone).text.toString(),
                    loaded.educationDetails
                )
                // The server reply is handled by callback_update, which may finish the host
                // activity.
                APICalls().getUpdateEdit(student, callback_update)
            }
        })

        //date picker on click event calling
        v!!.findViewById<Button>(R.id.df_dob_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The picker opens on today's date, not on the loaded birth date.
                    val c = Calendar.getInstance()
                    val year = c.get(Calendar.YEAR)
                    val month = c.get(Calendar.MONTH)
                    val day = c.get(Calendar.DAY_OF_MONTH)
                    DatePickerDialog(
                        this@EditProfile.activity!!,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(
                                view: DatePicker?,
                                year: Int,
                                monthOfYear: Int,
                                dayOfMonth: Int
                            ) {
                                // DatePicker months are 0-based, so picking 7 March 2001 gives
                                // monthOfYear 2 and the text 2001-3-7.
                                v!!.findViewById<TextView>(R.id.df_dob).text =
                                    year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth.toString()
                                dob =
                                    year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth.toString()
                            }
                        },
                        year,
                        month,
                        day
                    ).show()
                }
            })
        return v
    }




    private fun showViews(v: View) {
        // ready is set to 1 and never changed, so every spinner selection writes blood.
        var ready = 1

        //set blood group Spinner values
        val bloodGroups = arrayOf(
            "A-",
            "A+",
            "B-",
            "B+",
            "AB-",
            "AB+",
            "O-",
            "O+"
        )
        // The array order fixes the mapping from position to group: position 0 is A- and position
        // 7 is O+.
        v.findViewById<Spinner>(R.id.df_blood).adapter = ArrayAdapter<String>(
            this.activity!!.applicationContext,
            R.layout.spinner_child,
            bloodGroups
        )
        v.findViewById<Spinner>(R.id.df_blood).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A Spinner also reports its first selection when laid out, so blood can become A-
                // without user input unless setView later overwrites it.
                if (ready == 1) {
                    blood = bloodGroups.get(position)
                }
            }
        }
        // Closing dismisses the dialog without sending anything.
        v.findViewById<ImageView>(R.id.df_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog!!.dismiss()
            }
        })
    }

    var callback_update: CallBack<ResponseData<Any>> =
        object : CallBack<ResponseData<Any>> {
            override fun error(error: String) {
                // dropped when the dialog was closed before the error arrived
                this@EditProfile.activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
            }

            override fun onClick(t: ResponseData<Any>) {
                if (t.status.equals("Success")) {
                    // Clearing the cached student makes later screens load the profile again.
                    Student.s = null
                    Toast.makeText(this@EditProfile.activity!!, "Details saved", Toast.LENGTH_SHORT)
                        .show()
                    this@EditProfile.activity!!.getIntent()//to update the profile
                    // Restarting the host activity with its own intent and then finishing the
                    // current one redraws the screen with the saved data.
                    this@EditProfile.activity!!.startActivity(this@EditProfile.activity!!.getIntent())//to update the profile
                    this@EditProfile.activity!!.finish()//to update the profile
                    dialog!!.dismiss()
                } else {
                    // Any status other than Success keeps the dialog open and logs the server
                    // message.
                    Toast.makeText(this@EditProfile.activity!!, "Failed data saving", Toast.LENGTH_SHORT)
                        .show()
                    Log.e("edit", "edit " + t.message)
                }
            }
        }

    /**
     * Only request code 20 with RESULT_OK is handled: the returned URI is decoded to a bitmap,
     * passed to savePhoto and shown in df_dp, and an IOException only prints the stack trace.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20 -> {
                    try {
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(
                                this.activity!!.contentResolver,
                                data!!.data
                            )
                        savePhoto(bitmap)
                        v!!.findViewById<ImageView>(R.id.df_dp).setImageBitmap(bitmap)
                        v!!.findViewById<ImageView>(R.id.df_dp).setImageBitmap(bitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog titled for an upload and logs the current userImg value.
     */
    private fun savePhoto(bmp: Bitmap) {
         progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle("Uploading...Photo")
        progressDialog!!.show()
        Log.e("image____", "edit " + userImg)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Runs on every start, so the window is stretched to full screen again after the
            // fragment comes back.
            dialog.window?.setLayout(width, height)
        }
    }

    /**
     * Gives the window a plain white background and lets a touch outside or the back key cancel
     * the dialog.
     */
    private fun transparent() {
        val dialog = dialog
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }


    /**
     * Called with a string by the adapter built in setView; it rebuilds an adapter from the
     * current adapter's educationDetails with three constructor arguments, so no refresh callback
     * is passed to the new one.
     */
    var education_rec_refresh: CallBack<String> = object : CallBack<String> {
        override fun error(error: String) {

        }

        override fun onClick(t: String) {
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).layoutManager =
                LinearLayoutManager(this@EditProfile.activity, LinearLayoutManager.VERTICAL, false)

            // Depends on adapter already being non-null, which holds because only the adapter
            // built in setView receives this callback.
            adapter = EducationAdapter_edit(
                this@EditProfile.activity!!,
                adapter!!.educationDetails,
                2
            )
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).adapter = adapter
            println("edu size++++" + adapter!!.educationDetails!!.size)
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Each field is filled in its own try block, so a null record or a missing value skips only
     * that field and the rest are still filled.
     */
    private fun setView(t: StudentDetail_2?) {


        try {
            // With a null record the NullPointerException is caught and education keeps the empty
            // list from onCreateView.
            education = t!!.education_Details
        } catch (e: NullPointerException) {
        }

        try {
            checknull(
                v!!.findViewById<EditText>(R.id.df_address1),
                t?.sAddress
            )

        } catch (e: NullPointerException) {
        }

        try {
            checknull(
                v!!.findViewById<EditText>(R.id.df_phone),
                t?.sMobile
            )
        } catch (e: Exception) {

        }

        try {
            checknull(
                v!!.findViewById<EditText>(R.id.df_father),
                t?.fName
            )
        } catch (e: Exception) {
        }

        try {
            checknull(
                v!!.findViewById<EditText>(R.id.df_parentphone),
                t?.sPphone
            )
        } catch (e: Exception) {
        }
        // If education_Details is null, the !! throws before the adapter is built, adapter stays
        // null and the update button does nothing.
        try {
            Log.e("sizeeee", "Login Request:user  " + t!!.education_Details!!.size)
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).layoutManager =
                LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
            adapter = EducationAdapter_edit(
                this.activity!!,
                t.education_Details,
                2,
                education_rec_refresh
            )
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).adapter = adapter

        } catch (e: Exception) {
        }
        try {
             checknull(v!!.findViewById<TextView>(R.id.df_dob), t?.dob)
            val cal = Calendar.getInstance()
            // The server date is read as dd-MM-yyyy and stored as year-month-day, so 07-03-2001
            // becomes 2001-3-7.
            val df = SimpleDateFormat("dd-MM-yyyy")
            try {
                // On a ParseException cal keeps the current time, so dob becomes today's date; a
                // null date throws a different exception, which the outer catch handles by showing
                // the Date Of Birth label.
                cal.time = df.parse(t?.dob)
            } catch (e: ParseException) {
            }
            dob = cal.get(Calendar.YEAR).toString() + "-" + (cal.get(Calendar.MONTH) + 1) + "-"+"" +
                    cal.get(
                        Calendar.DAY_OF_MONTH
                    )

        } catch (e: Exception) {
            checknull(v!!.findViewById<TextView>(R.id.df_dob), "Date Of Birth")
        }

        try {
            checknull(v!!.findViewById<TextView>(R.id.df_blood_tv), t?.bloodGroup)
            // Reached only for a non-null blood group, because checknull throws on null before
            // this line.
            blood = t?.bloodGroup.toString()
        } catch (e: Exception) {
            checknull(v!!.findViewById<TextView>(R.id.df_blood_tv), "Blood Group")
        }
        try {
            Log.e("profile3", t?.image)
            activity?.applicationContext?.let {
                Glide.with(it).load(t?.image ?: null).placeholder(
                    R.drawable.user
                ).into(v!!.findViewById<ImageView>(R.id.df_dp))
            }
        } catch (e: Exception) {

        }
        // Installs a second adapter without the refresh callback; the adapter field still points
        // to the one built above, and that one supplies the education list on update.
        try {
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).layoutManager =
                LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
            v!!.findViewById<RecyclerView>(R.id.rec_education_edit).adapter =
                EducationAdapter_edit(this.activity, (t!!.education_Details), 2)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows value as text; an empty string leaves the view empty, while null first shows the word
     * null and then throws at the !!, which the callers in setView catch.
     */
    private fun <Va> checknull(v: TextView, value: Va) {
        v.text = value.toString()
        if (value!!.equals("")) {
            Log.e("nulllll", v.hint.toString())
            v.text = ""
        }
    }

    /**
     * Only a Success status is acted on: the first record is cached in Student.s and passed to
     * setView, and any other status is ignored without a message.
     */
    var callback: CallBack<ResponseData<StudentDetail_2>> = object : CallBack<ResponseData<StudentDetail_2>> {
        override fun error(error: String) {
            // dropped when the dialog was closed before the error arrived
            this@EditProfile.activity?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
        }
        override fun onClick(t: ResponseData<StudentDetail_2>) {
            if (t.status.equals("Success")) {
                Log.e("profile",
                    "Login Request:user  " + t.response?.get(0)
                )
                Student.s = t.response?.get(0)
                setView((t.response?.get(0)))
            }
        }
    }
}
