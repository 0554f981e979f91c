/*
 * Shows submodules in an AdapterView through BaseAdapter, using the same taskcourse_child row as
 * SubModuleAdapter_Recycler. Unlike that adapter, it leaves the date empty and attaches no click
 * handling or animation. getCount decides how many rows are drawn. getView builds each row from
 * sub_list at the given position.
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
import android.widget.BaseAdapter

import androidx.annotation.RequiresApi

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.SubModuleModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.taskcourse_child.view.*

class TaskAdapter(var sub_list: ArrayList<SubModuleModel>?, val context: Context?) :
    BaseAdapter() {

    override fun getCount(): Int {
        // A null list yields zero rows, so getView is never asked for a position.
        return sub_list?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return 0

    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, and convertView is not reused.
        val row = LayoutInflater.from(context).inflate(R.layout.taskcourse_child, parent, false)

        Log.e("syllabus", "syllabus Request: submodule " + sub_list?.get(position)?.smName)

        // The date field is cleared here instead of showing a duration.
        row.t_date.text = ""
        row.t_titl.text = sub_list?.get(position)?.smName
        row.t_disc.text = sub_list?.get(position)?.smDesc
        // Numbering is 1-based, as in SubModuleAdapter_Recycler: position 0 shows "1".
        row.t_no.text = (position + 1).toString()
        // The badge colour is drawn again on every getView call, so it changes whenever the row is
        // rebuilt.
        row.t_no.background.setColorFilter(getRandomColor(), PorterDuff.Mode.SRC_ATOP)
        return row
    }

    // Returns an opaque colour with each channel from 0 to 255, the same way
    // SubModuleAdapter_Recycler does.
    fun getRandomColor(): Int {
        val rnd = java.util.Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }


}
