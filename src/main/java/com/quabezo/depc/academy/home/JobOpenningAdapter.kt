/*
 * Lists job openings in a RecyclerView behind a header row. Position 0 has view type 100, which
 * inflates job_openning_child_one. Every later position has type 200 and shows list[p - 1]. With
 * an empty list there are two rows, and the second shows the wait card instead of the job card.
 * Tapping a row's link text opens it in an external app.
 */
package com.quabezo.depc.academy.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.JobOpeningsModel
import com.quabezo.depc.academy.profile.MyView

import java.util.ArrayList

class JobOpenningAdapter(var c: Context?,var list: ArrayList<JobOpeningsModel>):RecyclerView.Adapter<MyView>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView
    {

        val view: View
        if (viewType == 100)
        {
            view=LayoutInflater.from(c).inflate(R.layout.job_openning_child_one,parent,false)

        }
        else
        {
            view=LayoutInflater.from(c).inflate(R.layout.job_openning_child,parent,false)

        }

        return MyView(view)
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so 3 jobs give 4 rows; empty gives header plus one waiting
        // row.
        return if (list.size > 0)
        {
            list.size + 1

        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: MyView, p: Int) {

        // The header row at position 0 binds no data.
        if(p!=0)
        {
            if (!list.isEmpty())
            {
                // Shift past the header: row 1 shows list[0].
                val position = p - 1
                holder.itemView.findViewById<TextView>(R.id.jo_link).text =list[position].link
                holder.itemView.findViewById<TextView>(R.id.jo_company).text =list[position].companyName
                holder.itemView.findViewById<TextView>(R.id.jo_address).text =list[position].companyAddress
                holder.itemView.findViewById<TextView>(R.id.jo_date).text =list[position].postedDate
                holder.itemView.findViewById<TextView>(R.id.jo_jobdis).text =list[position].rDescription
                holder.itemView.findViewById<TextView>(R.id.jo_link).setOnClickListener {
                    // Any exception from parsing or starting the intent, such as no app able to
                    // open it, is caught and ignored, so the tap does nothing.
                    try {
                        var finalUrl = list[position].link
                        // Prefix a scheme only when the link has none
                        if(!list[position].link.contains("http://") && !list[position].link.contains("https://")) {
                            finalUrl = "http://${list[position].link}"
                        }

                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
                        // Needed because c may be a non-Activity context, which cannot start an
                        // activity without a new task.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        c?.startActivity(i)
                    }catch (e:Exception){

                    }

                }

            }
            else{
                // The empty-list row swaps the job card for the waiting card.
                holder.itemView.findViewById<CardView>(R.id.wait).visibility=View.VISIBLE
                holder.itemView.findViewById<CardView>(R.id.child).visibility=View.GONE
            }
        }


    }

    override fun getItemViewType(position: Int): Int {

        if(position==0)
        {
            return 100
        }
        else
        {
            return 200
        }
    }
}
