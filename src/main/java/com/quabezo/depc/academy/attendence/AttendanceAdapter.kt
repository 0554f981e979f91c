/*
 * Binds each AttendGridModel to a row showing the month name, the present days and "/ total days",
 * and plays a bounce animation when a row is tapped. The adapter keeps the RecyclerView it is
 * attached to so that recycling can swap that view's layout manager. Context and response are
 * null-asserted throughout, so both must be set before the list is shown.
 */
package com.quabezo.depc.academy.attendence

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.AttendGridModel

class AttendanceAdapter(
    var context: Context?,
    var response: ArrayList<AttendGridModel>?
) : RecyclerView.Adapter<MyView>() {
    /**
     * Set in onAttachedToRecyclerView and read by onViewRecycled.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(LayoutInflater.from(context!!).inflate(R.layout.attendance_child_2, parent, false))
    }

    /**
     * Every position gets the same type, chosen by the parity of the list size: 4 items give 100
     * and 5 items give 200.
     */
    override fun getItemViewType(position: Int): Int {
        return if (response!!.size % 2 == 0) {
            100
        } else {
            200
        }
    }

    override fun getItemCount(): Int {
        return response!!.size
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        if (position >= 0) {


            holder.itemView.findViewById<TextView>(R.id.g_month).text =
                response?.get(position)!!.monthname
            holder.itemView.findViewById<TextView>(R.id.g_pday).text =
                response?.get(position)!!.pdays.toString()
            holder.itemView.findViewById<TextView>(R.id.g_tday).text =
                "/ ${response?.get(position)!!.tdays}"
            holder.itemView.setOnClickListener {
                callAnim(context!!, holder)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewRecycled(holder: MyView) {
        super.onViewRecycled(holder)
        // A new LinearLayoutManager is installed only when the item count is odd and the last row
        // (index size - 1, e.g. 4 of 5) is recycled.
        if (response!!.size % 2 != 0 && holder.layoutPosition == response!!.size - 1) {
            recyclerView!!.layoutManager = LinearLayoutManager(context)
        }
    }
    private fun callAnim (c:Context,holder: MyView){
        val animation: Animation = AnimationUtils.loadAnimation(
            c,
            R.anim.bounce
        )
        animation.cancel()
        holder.itemView.startAnimation(animation)
    }
}
