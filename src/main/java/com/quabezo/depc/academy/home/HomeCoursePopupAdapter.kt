/*
 * Lists the modules of one course inside the course popup, with each row showing a numbered title,
 * a description and a horizontal list of that module's sub-modules. The sub-modules are shown by
 * HomeCoursePopupAdapterInner.
 */
package com.quabezo.depc.academy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.Module
import com.quabezo.depc.academy.profile.MyView

class HomeCoursePopupAdapter(
    var c: Context?,
    var module: ArrayList<Module>?,
) : RecyclerView.Adapter<MyView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val itemView: View = LayoutInflater.from(c).inflate(R.layout.home_course__popup_child, parent, false)
        return MyView(itemView)
    }

    override fun getItemCount(): Int {
        return module!!.size
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // Numbering starts at 1: position 0 with name "Intro" reads "Module 1 : Intro".
        holder.itemView.findViewById<TextView>(R.id.p_title).setText("Module "+(position+1)+" : "+module!![position].mName)
        holder.itemView.findViewById<TextView>(R.id.p_discription).setText(module!![position].mDesc)
        // A new horizontal, non-reversed layout manager and a new adapter are set on every bind,
        // so a recycled row drops the previous module's sub-modules.
        holder.itemView.findViewById<RecyclerView>(R.id.rec2)?.setLayoutManager(
            LinearLayoutManager(
                c,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rec2).setAdapter(
            HomeCoursePopupAdapterInner(c?.applicationContext, module!!.get(position).subModule)
        )

    }


}
