/*
 * Shows a course syllabus in a RecyclerView: row 0 is a summary header and every later row is one
 * module of the first course in subList. getItemViewType tags row 0 as 100 and the rest as 200,
 * onCreateViewHolder picks the layout by that tag, and onBindViewHolder fills either the header
 * (image, summed hours, module count) or a module card. Each module card holds a nested
 * RecyclerView of its submodules, which a tap on the module button shows or hides. Two helpers set
 * a ListView's height to the sum of its item heights.
 */
package com.quabezo.depc.academy.sylabus

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ModuleModel
import com.quabezo.depc.academy.network.CallS
import com.quabezo.depc.academy.profile.MyView

/**
 * Only subList[0] is ever read, so subList must hold at least one course; an empty list makes
 * getItemCount throw. subRec is the outer list that is scrolled when a module's button is tapped.
 */
class SubModuleAdapter(
        private val subList: List<CoursesModel>,
        private val context: Context,
        var subRec: RecyclerView
) : RecyclerView.Adapter<SubModuleAdapter.SubModuleViewHolder>() {
    /**
     * These views are shared by the whole adapter and reassigned on every module bind, so they
     * point at the row bound last, not at any particular row.
     */
    lateinit var textViewName: TextView
    lateinit var textViewDis: TextView
    lateinit var textViewfee: TextView
    lateinit var textViewMore: TextView
    lateinit var list_con: LinearLayout
    lateinit var list: ListView
    lateinit var l: ListView

    /**
     * No-op callback handed to every submodule adapter; errors and clicks from the child rows have
     * no effect here.
     */
    var call: CallS<String> = object :
            CallS<String> {
        override fun error(t: String) {
        }

        override fun onClick(t: MyView) {

        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): SubModuleViewHolder {
        // 100 is the type getItemViewType returns for position 0, which is the header; any other
        // value gets the module card layout.
        val inflatedView: View = if (viewType == 100) {
            LayoutInflater.from(parent.context).inflate(R.layout.submodule_child_one, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.submodule_child, parent, false)
        }
        return SubModuleViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: SubModuleViewHolder, position: Int) {
        // Row 0 is the header, so module rows are shifted by one: position 3 shows module index 2
        // and is labelled Module 3.
        if (position > 0) {
            val modules: ArrayList<ModuleModel> = subList[0].module
            Log.e("syllabus", "syllabus Request: module ${modules[position - 1]}")
            textViewName = holder.itemView.findViewById<TextView>(R.id.subm_name)
            textViewDis = holder.itemView.findViewById<TextView>(R.id.subm_dis)
            textViewfee = holder.itemView.findViewById<Button>(R.id.subm_fee)
            textViewMore = holder.itemView.findViewById<TextView>(R.id.subm_detail)
            list_con = holder.itemView.findViewById<LinearLayout>(R.id.list_con)
            list = holder.itemView.findViewById<ListView>(R.id.list)


            val module: ModuleModel = subList[0].module[position - 1]

            textViewName.text = module.mName
            holder.itemView.findViewById<TextView>(R.id.t_hours).text = module.mDuration_original
            textViewDis.text = module.mDesc
            textViewfee.text = "Module $position "

            // Every bind starts with the submodule list collapsed, matching flag starting false
            // below, so a recycled holder does not keep a previous row's open list.
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).visibility = View.GONE

            // A fresh pool per bind, so child row views are not shared between module cards.
            val viewPool = RecyclerView.RecycledViewPool()
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).setRecycledViewPool(viewPool)
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).setHasFixedSize(false)

            textViewfee.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_drop_down_black_24dp, 0, 0, 0);
            // a rebound holder keeps the divider it has
            if (holder.itemView.findViewById<RecyclerView>(R.id.child_rec).itemDecorationCount == 0)
                holder.itemView.findViewById<RecyclerView>(R.id.child_rec).addItemDecoration(DividerItemDecoration(holder.itemView.findViewById<RecyclerView>(R.id.child_rec).context, DividerItemDecoration.VERTICAL))
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).layoutManager = LinearLayoutManager(context)
            val adapter = SubModuleAdapter_Recycler(
                    module.subModules,
                    context, call, holder

            )
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).adapter = adapter
            // The open state lives only in this bind's listener closure; rebinding the holder
            // resets it to collapsed.
            var flag = false
            holder.itemView.findViewById<RecyclerView>(R.id.child_rec).setHasFixedSize(false)

            textViewfee.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // position is the value captured at bind time; the outer list scrolls there
                    // before the child list is toggled.
                    subRec.scrollToPosition(position)



                    if (!flag) {
                        holder.itemView.findViewById<RecyclerView>(R.id.child_rec).visibility = View.VISIBLE

                        // A new child adapter is set on each toggle, so the submodule rows are
                        // rebuilt from module.subModules every time.
                        holder.itemView.findViewById<RecyclerView>(R.id.child_rec).adapter = SubModuleAdapter_Recycler(
                                module.subModules,
                                context, call, holder)

                        flag = true
                    } else if (flag) {

                        holder.itemView.findViewById<RecyclerView>(R.id.child_rec).visibility = View.GONE
                        holder.itemView.findViewById<RecyclerView>(R.id.child_rec).adapter = SubModuleAdapter_Recycler(
                                module.subModules,
                                context, call, holder)


                        flag = false
                    }
                }
            })

        } else {
            // Header row: loads a raw resource through Glide and shows the summed durations and
            // the module count.
            Glide
                    .with(context)
                    .load(R.raw.syl1)
                    .into(holder.itemView.findViewById<ImageView>(R.id.syllabus_iv))
            holder.itemView.findViewById<TextView>(R.id.s_duration).text = getHours() + " Hours"
            holder.itemView.findViewById<TextView>(R.id.s_module).text = subList[0].module.size.toString() + " Modules "

        }

    }

    /**
     * Adds up each module's H:M duration and carries whole hours out of the minutes: 1:45 plus
     * 2:30 gives 3 hours 75 minutes, then 4:15. Minutes are not zero-padded, so 4 hours 5 minutes
     * reads 4:5. A duration without a colon, or with a part that is not a number, throws.
     */
    private fun getHours(): String {
        var hour = 0
        var min = 0
        for (model: ModuleModel in subList[0].module) {
            val time = model.mDuration_original.split(":")
            hour += time[0].toInt()
            min += time[1].toInt()

        }
        hour+=min/60
        min%=60
        return "$hour:$min"

    }

    /**
     * Sums the numeric mDuration of every module and returns it as text, so modules of 30 and 45
     * give 75.
     */
    private val duration: CharSequence
        private get() {
            var sum = 0
            for (model: ModuleModel in subList[0].module) {
                sum += model.mDuration
            }
            return sum.toString()
        }

    /**
     * One extra row for the header at position 0.
     */
    override fun getItemCount(): Int {
        return subList[0].module.size + 1
    }

    inner class SubModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Measures each item at the list's current width and sets the list height to the items plus
     * padding plus the dividers between them. Returns without change when no adapter is set.
     * Before layout, that width is zero.
     */
    fun setDynamicHeight(listView: ListView) {
        val listAdapter = listView.adapter ?: // pre-condition
        return
        var totalHeight = listView.getPaddingTop() + listView.getPaddingBottom()
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
        val count = listAdapter.count
        for (i in 0 until count) {
            // Passing null as the convertView makes the adapter build a new view for each item, so
            // every row is measured, not only the visible ones.
            val listItem = listAdapter.getView(i, null, listView)
            if (listItem != null) {
                listItem.setLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
                totalHeight += listItem.measuredHeight
            }
        }
        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * Works like setDynamicHeight, but measures items with no size limit in either direction and
     * leaves padding out. Returns false only when the list has no adapter.
     */
    fun setListViewHeightBasedOnItems(listView: ListView): Boolean {
        val listAdapter = listView.adapter
        if (listAdapter != null) {
            val numberOfItems = listAdapter.count

            // Get total height of all items.
            var totalItemsHeight = 0
            for (itemPos in 0 until numberOfItems) {
                val item = listAdapter.getView(itemPos, null, listView)
                item.measure(0, 0)
                totalItemsHeight += item.measuredHeight
            }

            // Get total height of all item dividers.
            val totalDividersHeight = listView.dividerHeight * (numberOfItems - 1)

            // Set list height.
            val params = listView.layoutParams
            params.height = totalItemsHeight + totalDividersHeight
            listView.layoutParams = params
            listView.requestLayout()
            return true
        } else {
            return false
        }
    }

    /**
     * Must stay in step with the 100 check in onCreateViewHolder, which chooses the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            100
        } else {
            200
        }
    }

    companion object {
        private var currentPosition = 0
    }
}
