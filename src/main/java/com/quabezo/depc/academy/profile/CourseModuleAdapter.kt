/*
 * Shows the first course of the response as a list: a header row with the course name and
 * description, then one row per module labelled "Module n". getItemViewType marks position 0 as
 * the header, onCreateViewHolder picks the layout by that type, and onBindViewHolder shifts later
 * positions by one to index modules. Tapping any row opens SubmoduleActivity.
 */
package com.quabezo.depc.academy.profile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.sylabus.SubmoduleActivity

import kotlinx.android.synthetic.main.module_child.view.*

class CourseModuleAdapter(
	var context: Context?,
	var response: ArrayList<CoursesModel>?
) : RecyclerView.Adapter<MyView>() {
	
	var module = arrayOf("Kotlin OOPs", "Android App Development", "Advance FrameWorks")
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView
	{
		
		val view: View
		if (viewType == 1) {
			view = LayoutInflater.from(context)
				.inflate(R.layout.module_child_2, parent, false)
			return MyView(view)
			
		} else {
			view = LayoutInflater.from(context)
				.inflate(R.layout.module_child, parent, false)
			return MyView(view)
		}
		
	}
	
	// One header row plus one row per module; no rows when the response holds no course.
	override fun getItemCount(): Int {
		val data = response?.firstOrNull() ?: return 0
		return data.module.size+1
	}
	
	override fun onBindViewHolder(holder: MyView, p: Int)
	{
		// Position maps to module index minus one, so position 3 binds module[2] and is labelled
		// "Module 3".
		val i=p-1
		
		if (p==0)
		{
			val data = response?.get(0)!!
			holder.itemView.cf_name.text=data.cName
			
			holder.itemView.cf_des.text=data.cDesc
			
		}
		else
		{
			val data = response?.get(0)!!
			holder.itemView.cf_name.text=data.module[i].mName
			
			holder.itemView.cf_des.text=data.module[i].mDesc
			
			holder.itemView.cf_module.text = "Module " + p.toString()
		}
		
		holder.itemView.setOnClickListener {
			// FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity.
			context!!.startActivity(
				Intent(
					context,
					SubmoduleActivity::class.java
				).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			)
			
		}
		
		
	}
	
	override fun getItemViewType(position: Int): Int
	{
		return if (position == 0)
			// Type 1 selects module_child_2; every other position gets module_child.
			1
		else
			2
	}
	
}
