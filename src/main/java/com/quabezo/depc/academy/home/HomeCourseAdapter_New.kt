/*
 * Shows the same course rows as HomeCourseAdapter, but a tap fills a shared Dialog with a popup
 * for that course and shows it. The popup holds the course's title, description and image, plus a
 * nested list of its modules built by HomeCoursePopupAdapter. Row animation and the pink-on-change
 * observer work as in HomeCourseAdapter, with the observer again kept in the row view's tag. All
 * rows share the one dialog, and each tap rebuilds its content from scratch.
 */
package com.quabezo.depc.academy.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CourseModel_provide
import com.quabezo.depc.academy.profile.MyView
import com.google.android.material.button.MaterialButton

/**
 * dialog is one instance for all rows, and the popup it shows always reflects the last tapped
 * course.
 */
class HomeCourseAdapter_New(
    var c: Context?,
    var list: ArrayList<CourseModel_provide>,
    var v: View,
    var dialog: Dialog
) : RecyclerView.Adapter<MyView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val itemView: View = LayoutInflater.from(c).inflate(R.layout.home_course_child, parent, false)
        val holder = MyView(itemView)
        callAnim(this, holder)
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyView, position: Int) {
        val tv = holder.itemView.findViewById<TextView>(R.id.hc_tv)
        tv.setText(list[position].cName)
        c?.applicationContext?.let {
            Glide.with(it).load(list[position].icons)
                .placeholder(R.drawable.coding).into(holder.itemView.findViewById<ImageView>(R.id.hc_iv))
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Restarts the infinite bounce on the tapped row and replaces its data observer.
                callAnim(this@HomeCourseAdapter_New, holder)

                Log.e("courseimage", list[position].img)
                // setContentView discards the previous tap's views, listeners and adapters, so it
                // must run before every findViewById below, which searches the new layout.
                dialog.setContentView(R.layout.popup_course)
                // The window animation style is set before show so it applies when the popup
                // appears.
                dialog.window!!.attributes.windowAnimations = R.style.in_out
                dialog.findViewById<TextView>(R.id.p_title).setText(list[position].cName)
                // Close only dismisses the dialog, so the same dialog can be filled and shown
                // again on the next tap.
                dialog.findViewById<MaterialButton>(R.id.h_close).setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        dialog.dismiss()
                    }
                })
                dialog.findViewById<TextView>(R.id.p_des).setText(list[position].cDesc)
                // The module list is vertical; the course's module list must be non-null because
                // the popup adapter dereferences it with !!.
                dialog.findViewById<RecyclerView>(R.id.rec)?.setLayoutManager(
                    LinearLayoutManager(
                        c
                    )
                )
                dialog.findViewById<RecyclerView>(R.id.rec).setAdapter(HomeCoursePopupAdapter(c?.applicationContext, list[position].module))
                // Unlike the row icon in bind, this load requires c to be non-null.
                Glide.with(c!!.applicationContext).load(list[position].img).placeholder(R.drawable.coading2).into(dialog.findViewById<ImageView>(R.id.p_dp))
                // The transparent window background means only what the popup layout draws itself
                // is visible.
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        })
    }

    @SuppressLint("ResourceAsColor")
    private fun callAnim(homeCourseAdapter: HomeCourseAdapter_New, holder: MyView) {
        val bounce: Animation = AnimationUtils.loadAnimation(c, R.anim.bounce)
        bounce.setRepeatCount(Animation.INFINITE)
        bounce.cancel()
        // one observer per holder: the one an earlier call registered is replaced
        (holder.itemView.tag as? RecyclerView.AdapterDataObserver)?.let { unregisterAdapterDataObserver(it) }
        // The observer captures this holder, so a full data change recolours every row whose
        // observer is still registered.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                holder.itemView.findViewById<LinearLayout>(R.id.h_course_lay)
                    .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.pink))
            }
        }
        holder.itemView.tag = observer
        registerAdapterDataObserver(observer)
        holder.itemView.startAnimation(bounce)
    }

    private fun callInfinitAnim(homeCourseAdapter: HomeCourseAdapter_New, holder: MyView) {
        val bounce = AnimationUtils.loadAnimation(c, R.anim.bounce_high)
        holder.itemView.startAnimation(bounce)
    }


}
