/*
 * Requests the stored student's fee data when its view is created and shows it in a RecyclerView
 * through FeeAdapter. onCreateView stores the inflated layout in v before calling loadFee, because
 * the callback finds every view through v. The callback either attaches the adapter or hides the
 * list and shows the reload panel with a message.
 */
package com.quabezo.depc.academy.fee

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.FeeTransactioModel
import com.quabezo.depc.academy.models.ResponseData
import com.quabezo.depc.academy.models.StudentId
import com.quabezo.depc.academy.network.APICalls
import com.quabezo.depc.academy.network.CallBack

import geofencing.sefety.human.humansafety.auth.PrefManager_student

class FeeFragment : Fragment() {
   var v :View? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
          v =  inflater.inflate(R.layout.fragment_fee, container, false)

        loadFee()
        return v
    }

    private fun loadFee(){


        // The fragment must be attached when this runs, since activity is asserted non-null.
        val stdId = PrefManager_student(this.activity!!.applicationContext).id
        val call = APICalls()
        call.getFeeRequest(StudentId(stdId) , callfee)

    }

   /**
    * An error and a non-success status both end in the same state: the reload panel shows the
    * message and the list is hidden.
    */
   var callfee: CallBack<ResponseData<FeeTransactioModel>> = object : CallBack<ResponseData<FeeTransactioModel>> {
       override fun error(error: String) { v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
           v!!.findViewById<TextView>(R.id.r_msg).text = error
           v!!.findViewById<RecyclerView>(R.id.rec).visibility= View.GONE
       }

       override fun onClick(t: ResponseData<FeeTransactioModel>) {

        // Exact match on "Success"; any other status is treated as failure and shows t.message.
        if (t.status .equals("Success") ){

Log.e("fee","fee callback ${t.response}")

             v!!.findViewById<RecyclerView>(R.id.rec)?.also { it.layoutManager = LinearLayoutManager(activity) }
             // The whole response list is passed on, though the adapter reads only its first
             // element.
             v!!.findViewById<RecyclerView>(R.id.rec).adapter= FeeAdapter(activity?.applicationContext,t.response!!)
          }else{
               v!!.findViewById<View>(R.id.reload).visibility = View.VISIBLE
               v!!.findViewById<TextView>(R.id.r_msg).text = t.message
               v!!.findViewById<RecyclerView>(R.id.rec).visibility= View.GONE
           }

       }
   }
}
