/*
 * Shows a list of education entries in a RecyclerView. Each row inflates education_child_profile,
 * fills the college, degree, year and mark fields from the model at the same position, and hides
 * the connecting arrow on the final row. The list must be non-null whenever the RecyclerView asks
 * for a count or binds a row.
 */
package com.quabezo.depc.academy.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.Education_DetailsModel

class EducationAdapter_profile(
    var context: Context?,
    var educationDetails: ArrayList<Education_DetailsModel>?,
    var mode: Int
) : RecyclerView.Adapter<MyView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val v: View = LayoutInflater.from(context).inflate(R.layout.education_child_profile,parent,false)
        return MyView(v)
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if the list is null, so a list must be set before the
        // adapter is attached.
        return educationDetails!!.size
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // Views are looked up by id on every bind because MyView keeps no references to them.
        holder.itemView.findViewById<TextView>(R.id.df_college).text = educationDetails?.get(position)!!.sCollege
        holder.itemView.findViewById<TextView>(R.id.df_digree).text = educationDetails?.get(position)!!.sDegree
        holder.itemView.findViewById<TextView>(R.id.df_year).text = educationDetails?.get(position)!!.yoC
        holder.itemView.findViewById<TextView>(R.id.df_mark).text = educationDetails?.get(position)!!.sPercentage

        // The last entry has no arrow leading to a next one
        if ((educationDetails!!.size-1)==position){
            holder.itemView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
        } else {
            // The arrow is made visible again explicitly because a recycled holder may come from a
            // row that was last. With three entries, only position 2 hides it.
            holder.itemView.findViewById<ImageView>(R.id.arrow).visibility = View.VISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(position==educationDetails!!.size+1){
            100
        }else{
            10
        }
    }

    companion object
}
