/*
 * A full-screen dialog that shows the signed-in student's profile for editing, sends the changed
 * fields to the server, and uploads a new profile photo. On creation it uses the shared cached
 * record `Student.s`. If that is null, it logs in again with the stored email and password, and
 * `callback` fills the views from the first record of the reply. The date picker and blood-group
 * spinner write into the `dob` and `blood` fields, which the update button sends through
 * `getUpdateEdit`. A picked image goes to Firebase Storage, its download URL is passed to
 * `getPhotoSet`, and a progress dialog stays open until one of the later steps closes it.
 */
package com.quabezo.depc.academy.profile

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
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
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.auth.Student
import com.quabezo.depc.academy.models.Edit_Student
import com.quabezo.depc.academy.models.Education_DetailsModel
import com.quabezo.depc.academy.models.PhotoModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentDetail_2
import com.quabezo.depc.academy.models.Studentlogin
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import geofencing.sefety.human.humansafety.auth.PrefManager
import geofencing.sefety.human.humansafety.auth.PrefManager_student

import kotlinx.android.synthetic.main.fragment_edit_profile.view.*

import java.io.IOException
import java.util.Calendar

class EditProfileFragment : DialogFragment() {
    /**
     * The inflated layout, set in `onCreateView`; listeners, `setView` and callbacks all
     * dereference it with `!!`, so none of them may run before inflation.
     */
    var v: View? = null
    /**
     * The download URL from Firebase Storage, set in `savePhoto` just before `getPhotoSet` and
     * copied into `Student.s` by `callImage` on success.
     */
    var userImg: String? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Written only by the spinner's `onItemSelected`, and holds an empty string until that
     * listener fires.
     */
    var blood: String = ""
    /**
     * Stays null until `setView` copies the stored date or the picker sets one; the picker writes
     * day-month-year without zero padding.
     */
    var dob: String? = null
    /**
     * Taken unchanged from the loaded record and sent back as is by the update button; nothing in
     * this dialog edits it.
     */
    var education: ArrayList<Education_DetailsModel>? = null

    var gender: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // `showViews` must run before any `setView` call, because `setView` looks up the blood
        // group in the spinner adapter that `showViews` installs.
        transparent()
        showViews(v!!)
        dialog!!.setTitle("Edit Profile")
        // `Student.s` is a cache shared across screens; `callback` stores the reloaded record
        // there and fills the views asynchronously.
        if (Student.s == null) {
            APICalls().loginRequest(
                activity?.applicationContext?.let { PrefManager(it).getpassword().toString() }?.let {
                    Studentlogin(
                        PrefManager(activity?.applicationContext!!).email.toString(),
                        it
                    )
                }, callback
            )
        } else setView(Student.s)
        v!!.df_dp.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 20)
        }
        v!!.bf_update.setOnClickListener {
            StudentDetail_2(
                PrefManager_student(activity!!.applicationContext).id,
                null,
                v!!.df_father.text.toString(),
                dob,
                null,
                v!!.df_address1.text.toString(),
                v!!.df_phone.text.toString(),
                null,

                v!!.df_parentphone.text.toString(),
                null, null, education, v!!.df_college.text.toString(),
                null, null, null,
                blood, null,
                null,null
            )
            // Only the id, dob, blood group, address, both phone numbers and the education list
            // are sent; `dob` can still be null here if neither `setView` nor the picker set it.
            APICalls().getUpdateEdit(
                Edit_Student(
                    PrefManager_student(activity!!.applicationContext).id, dob, blood,
                    v!!.df_address1.text.toString(), v!!.df_phone.text.toString(),
                    v!!.df_parentphone.text.toString(), education,
                    ),
                callback_update
            )
        }
        v!!.df_dob_button.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            // The picker opens on today's date rather than the stored one. `monthOfYear` is
            // zero-based, so picking 5 March 2001 gives 2 and stores "5-3-2001".
            val datePickerDialog = DatePickerDialog(
                activity!!, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    v!!.df_dob.text = "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year
                    dob = "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year
                }, year, month, day
            )
            datePickerDialog.show()
        }

        return v
    }

    private fun setView(t: StudentDetail_2?) {

        // Each field has its own try so that a null value, which makes `checknull` throw, skips
        // just that field while the rest still fill.
        try { education = t!!.education_Details } catch (e: NullPointerException) { }
        try { v!!.df_name.checknull(t?.sName) } catch (e: NullPointerException) { }
        try { v!!.df_address1.checknull(t?.sAddress) } catch (e: NullPointerException) { }
        try { v!!.df_father.checknull(t?.fName) } catch (e: Exception) { }
        try { v!!.df_phone.checknull(t?.sMobile) } catch (e: Exception) { }
        try { v!!.df_gender.checknull(t?.gender) } catch (e: Exception) { }
        try { v!!.df_father.checknull(t?.fName) } catch (e: Exception) { }
        try { v!!.df_parentphone.checknull(t?.sPphone) } catch (e: Exception) { }
        Log.e("gender", "Login Request:user0  -" + t?.gender)
        // On a null dob, `checknull` throws before the assignment, so the `dob` field keeps its
        // earlier value and the view shows the label instead.
        try { v!!.df_dob.checknull(t?.dob);dob = t?.dob } catch (e: Exception) { v!!.df_dob.checknull("Date Of Birth") }
        // The spinner starts at the student's blood group, so an update that leaves it untouched
        // keeps it instead of taking the first group
        val bloodAt = (v!!.df_blood.adapter as ArrayAdapter<String>).getPosition(t?.bloodGroup)
        if (bloodAt >= 0) v!!.df_blood.setSelection(bloodAt)

        try {
            Log.e("profile3", t?.image)

            activity?.applicationContext?.let {
                Glide.with(it).load(t?.image)
                    .placeholder(R.drawable.user)
                    .into(v!!.df_dp)
            }
        } catch (e: Exception) {
        }

        try {
            v!!.rec_education.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            v!!.rec_education.adapter = EducationAdapter(activity, t!!.education_Details, 2)
        } catch (e: Exception) {
        }

    }

    /**
     * The text is assigned before the checks, so a null value is shown as "null" when the
     * exception is raised; a single space is shown as empty text.
     */
    private fun <Va> TextView.checknull(hit: Va) {
        this.text = hit.toString()
        when {
            (hit == null) -> throw NullPointerException()
            (hit == " ") -> {
                Log.e("nulllll", this.hint.toString())
                this.text = ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 20 matches the one used by the photo click listener.
        if ((resultCode == RESULT_OK) && (requestCode == 20)) {
            try {
                // The bitmap is only for the on-screen preview; `savePhoto` uploads the content
                // URI itself. Only an `IOException` is caught here.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    activity!!.contentResolver,
                    data!!.data
                )
                val storage = FirebaseStorage.getInstance()
                val mStorageRef = storage.reference!!
                savePhoto(mStorageRef, data)
                view!!.id_profile_image.setImageBitmap(bitmap)
                v!!.df_dp.setImageBitmap(bitmap)

            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(activity, "id picture uploading failed" + e.message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * On success, `Student.s` is cleared so the next screen must reload fresh data; then
     * `ScrollingActivity` is started and this dialog is dismissed.
     */
    var callback_update: CallBack<ResponseData<Any>> = object : CallBack<ResponseData<Any>> {
        override fun onClick(response: ResponseData<Any>) {
            response.run {
                if (status == "Success") {
                    Student.s = null
                    Toast.makeText(activity!!,"Details saved",Toast.LENGTH_SHORT).show()
                    startActivity(Intent(activity, ScrollingActivity::class.java))
                    dialog!!.dismiss()
                } else {
                    Toast.makeText(activity!!,"Failed data saving",Toast.LENGTH_SHORT).show()
                    Log.e("edit", "edit ${response.message}")
                }
            }
        }

        override fun error(errorMessage: String) {
            // dropped when the dialog was closed before the error arrived
            activity?.let { Toast.makeText(it,errorMessage,Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Handles the reload login. Only the first record of the response is cached and shown; a
     * non-success status leaves the views empty without any message.
     */
    var callback: CallBack<ResponseData<StudentDetail_2>> =
        object : CallBack<ResponseData<StudentDetail_2>> {
            override fun onClick(response: ResponseData<StudentDetail_2>) {
                response.run {
                    if (status == "Success") {
                        Log.e("profile", "Login Request:user  ${response.response?.get(0)}")
                        Student.s = response.response?.get(0)
                        setView(response.response?.get(0))
                    }
                }
            }

            override fun error(errorMessage: String) {
                activity?.let { Toast.makeText(it,errorMessage,Toast.LENGTH_SHORT).show() }
            }
        }

    /**
     * Last step of the photo flow. On success the cached record takes the new URL, so other
     * screens show it without reloading.
     */
    var callImage: CallBack<ResponseData<String>> = object : CallBack<ResponseData<String>> {
        override fun onClick(response: ResponseData<String>) {
            response.run {
                if (status == "Success") {
                    Student.s?.image = userImg!!
                    // The progress dialog opened in savePhoto is closed here, in the upload
                    // failure listener, or when saving the photo fails.
                    progressDialog!!.dismiss()
                } else {
                    progressDialog?.dismiss()
                    activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }
            }
        }

        override fun error(errorMessage: String) {
            progressDialog?.dismiss()
            activity?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The storage path depends only on the student id, so each upload overwrites that student's
     * previous photo object.
     */
    private fun savePhoto(mStorageRef: StorageReference, data: Intent) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle("Uploading...Photo")
        progressDialog!!.show()
        val photoRef = mStorageRef.child(
            "dp/${PrefManager_student(activity!!.applicationContext).id}"
        )
        val file = data.data
        photoRef.putFile(file!!).addOnSuccessListener {
            // A second asynchronous step: the public URL is fetched only after the file finishes
            // uploading, and only then is the server told about it.
            photoRef.downloadUrl.addOnSuccessListener {
                Toast.makeText(activity, "dp uploaded", Toast.LENGTH_SHORT).show()
                userImg = it.toString()
                APICalls().getPhotoSet(
                    PrefManager_student(activity!!.applicationContext).id?.let { id ->
                        PhotoModel(
                            id,
                            it.toString()
                        )
                    }, callImage
                )
            }
        }.addOnFailureListener {
            Toast.makeText(activity, "id picture uploading failed" + it.message, Toast.LENGTH_SHORT).show()
            progressDialog!!.dismiss()
        }.addOnProgressListener { taskSnapshot ->
            val progress = (100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount)
            progressDialog!!.setMessage("Uploaded " + progress.toInt() + "%")
        }
    }

    private fun showViews(v: View) {
        // The array order fixes the spinner positions, so position 3 maps back to "B+" in the
        // listener below.
        val bloodTypes = arrayOf("A-", "A+", "B-", "B+", "AB-", "AB+", "O-", "O+")
        v.df_blood.adapter =
            ArrayAdapter<String>(activity!!.applicationContext, R.layout.support_simple_spinner_dropdown_item, bloodTypes)
        v.df_blood.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                blood = bloodTypes[pos]
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // The fullscreen theme alone does not stretch the dialog window, so both dimensions are
        // set to fill the screen once the window exists.
        dialog?.window?.setLayout(width, height)
    }

    private fun transparent() {
        // Sets a white background and lets both an outside touch and the back key close the
        // dialog.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    /**
     * With no radio button checked, the id is -1, the lookup finds no view and the cast throws;
     * the catch leaves `gender` unchanged.
     */
    fun getGender_2() {
        try {
            val selectedId: Int = v!!.radioSex.checkedRadioButtonId
            val radioSexButton: RadioButton = v!!.findViewById<View?>(selectedId) as RadioButton
            gender = radioSexButton.text.toString()

        } catch (e: Exception) {
        }
    }
}
