/*
 * Shows a list of submodules in a RecyclerView, with one taskcourse_child row for each entry of
 * sub_list. onCreateViewHolder inflates the row and wraps it in MyView. onBindViewHolder fills in
 * the duration, name, description and a 1-based number, tints the number's background and plays
 * the row animation. It also sends taps to the call callback. getItemCount reads sub_list.size on
 * every call, so the list must stay in step with what the adapter has been told.
 */
package com.quabezo.depc.academy.sylabus

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.SubModuleModel
import com.quabezo.depc.academy.network.CallS
import com.quabezo.depc.academy.profile.MyView

import java.util.ArrayList

import kotlinx.android.synthetic.main.taskcourse_child.view.*

class SubModuleAdapter_Recycler(
    var sub_list: ArrayList<SubModuleModel>,
    var context: Context,
    var call: CallS<String>,
    var holder: SubModuleAdapter.SubModuleViewHolder
) :
    RecyclerView.Adapter<MyView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        var views =  LayoutInflater.from(context).inflate(R.layout.taskcourse_child, parent, false)
        return MyView(views)
    }

    override fun getItemCount(): Int {
        return sub_list.size
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(holder: MyView, position: Int) {
            Log.e("syllabus", "syllabus Request: submodule " + sub_list?.get(position)?.smName)

            // The duration goes through toInt() before " Hours" is appended, so the label always
            // shows a whole number.
            holder.itemView.t_date.text = sub_list?.get(position)?.smDuration!!.toInt().toString() + " Hours"
            holder.itemView.t_titl.text = sub_list?.get(position)?.smName
            holder.itemView.t_disc.text = sub_list?.get(position)?.smDesc
            holder.itemView.t_no.text = (position + 1).toString()
            // A new colour is picked on every bind, so a row's number badge changes colour each
            // time it is rebound after scrolling.
            holder.itemView.t_no.background.setColorFilter(getRandomColor(), PorterDuff.Mode.SRC_ATOP)
                val animation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.layout_anim_course)

                // This is set on every bind because a recycled row keeps whatever visibility it
                // last had.
                holder.itemView.visibility = View.VISIBLE
                // The listener is replaced on each bind, so a recycled row reports only the holder
                // it is currently bound to.
                holder.itemView.setOnClickListener(View.OnClickListener {
                    call.onClick(holder)
                })
                holder.itemView.startAnimation(animation)

    }

    // Alpha 255 makes the colour opaque. nextInt(256) gives each channel a value from 0 to 255
    // inclusive.
    fun getRandomColor(): Int {
        val rnd = java.util.Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }


}
