/*
 * Shows a list of SubModule entries as RecyclerView rows, one inflated
 * home_course__popup_child_inner layout per entry with the entry's sMName in i_title.
 */
package com.quabezo.depc.academy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.SubModule
import com.quabezo.depc.academy.profile.MyView

class HomeCoursePopupAdapterInner(var c: Context?, var module: ArrayList<SubModule>?) : RecyclerView.Adapter<MyView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(LayoutInflater.from(c).inflate(R.layout.home_course__popup_child_inner,parent,false))
    }

    override fun getItemCount(): Int {
        // The row count is read straight from module, so the list must be set to a non-null value
        // before RecyclerView first asks for the count.
        return module!!.size
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.i_title).text = module!![position].sMName
        }
    }


}
