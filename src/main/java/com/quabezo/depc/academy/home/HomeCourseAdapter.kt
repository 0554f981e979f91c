/*
 * Shows a list of courses as rows with a name and an icon, and tapping a row turns a ViewPager
 * inside the host view to the page with the same index. Each row holder gets a looping bounce
 * animation and an AdapterDataObserver, once when the holder is created and again on every tap.
 * The observer is kept in the row view's tag so that the next setup can unregister it before
 * registering a new one. When the adapter reports a full data change, every registered observer
 * paints its row's layout pink.
 */
package com.quabezo.depc.academy.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CourseModel_provide
import com.quabezo.depc.academy.profile.MyView

/**
 * v must contain the ViewPager with id h_vp, because each tap looks the pager up there.
 */
class HomeCourseAdapter(
    var c: Context?,
    var list: ArrayList<CourseModel_provide>,
    var v: View
) : RecyclerView.Adapter<MyView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val itemView: View = LayoutInflater.from(c).inflate(R.layout.home_course_child, parent, false)
        val holder = MyView(itemView)
        // This setup runs once per created holder, so rebinding a recycled holder does not repeat
        // it; only a tap does.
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
        // The image is loaded through the application context, and when c is null no load starts
        // and the row keeps its previous image.
        c?.applicationContext?.let {
            Glide.with(it).load(list[position].icons)
                .placeholder(R.drawable.coding).into(holder.itemView.findViewById<ImageView>(R.id.hc_iv))
        }

        // The listener is replaced on every bind, so it uses the position from the latest bind of
        // this holder.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Switch the home pager to the tapped course
                val vp = this@HomeCourseAdapter.v.findViewById<ViewPager>(R.id.h_vp)
                // Row index maps straight to page index: tapping row 2 shows pager page 2.
                vp.setCurrentItem(position)
                callAnim(this@HomeCourseAdapter, holder)
            }
        })
    }

    @SuppressLint("ResourceAsColor")
    private fun callAnim(homeCourseAdapter: HomeCourseAdapter, holder: MyView) {
        val bounce: Animation = AnimationUtils.loadAnimation(c, R.anim.bounce)
        // The bounce loops until the view's animation is cleared.
        bounce.setRepeatCount(Animation.INFINITE)
        bounce.cancel()
        // one observer per holder: the one an earlier call registered is replaced
        (holder.itemView.tag as? RecyclerView.AdapterDataObserver)?.let { unregisterAdapterDataObserver(it) }
        // onChanged fires only on whole-data notifications; item-range notifications go to other
        // callbacks, which do nothing here.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                holder.itemView.findViewById<LinearLayout>(R.id.h_course_lay)
                    .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.pink))
            }
        }
        holder.itemView.tag = observer
        registerAdapterDataObserver(observer)
        // startAnimation replaces any animation already running on the row view.
        holder.itemView.startAnimation(bounce)
    }

    private fun callInfinitAnim(homeCourseAdapter: HomeCourseAdapter, holder: MyView) {
        val bounce = AnimationUtils.loadAnimation(c, R.anim.bounce_high)
        holder.itemView.startAnimation(bounce)
    }
}
