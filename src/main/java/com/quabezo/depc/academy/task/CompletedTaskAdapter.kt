/*
 * Adapter for a vertical list of course tasks. At construction it flattens every submodule of
 * module into alltasklist and counts them. getItemViewType maps position 0 to a graph header,
 * position 1 to a summary header, and every later position to a task row. onCreateViewHolder
 * inflates a layout per type, and onBindViewHolder fills it. Task rows read the snapshot taken at
 * construction, while the summary row recomputes remaining days from module on each bind.
 */
package com.quabezo.depc.academy.task

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ModuleModel1
import com.quabezo.depc.academy.models.SubModuleModel1
import com.quabezo.depc.academy.models.TaskListModel
import com.quabezo.depc.academy.profile.MyView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * c is dereferenced with !! when a task row is bound, so it must be non-null by then.
 */
class CompletedTaskAdapter(
    var c: Context?,
    var task: ArrayList<TaskListModel>?,
    var syllabus: ArrayList<CoursesModel>?,
    var module: ArrayList<ModuleModel1>,

    ) :
    RecyclerView.Adapter<MyView>() {
    /**
     * Number of submodules flattened by listsize; getItemCount and the task-row range in
     * onBindViewHolder both depend on it.
     */
    var taskCount: Int = 0
    internal var pieEntryLabels: ArrayList<*>? = null
    lateinit var pieChart: PieChart
    lateinit var pieData: PieData
    lateinit var pieDataSet: PieDataSet
    lateinit var pieEntries: ArrayList<PieEntry>
    /**
     * Submodules in module order, then submodule order; a task row at position n shows the entry
     * at index n - 2.
     */
    var alltasklist: ArrayList<SubModuleModel1>? = ArrayList()

    /**
     * taskCount and alltasklist are filled once here, so the row count reflects module as it was
     * at construction.
     */
    init {

        listsize()
    }

    /**
     * Types 100 and 200 get their own header layouts; any other type, in practice 400, gets the
     * task row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        var view: View? = null
        if (viewType == 100) {
            view = LayoutInflater.from(c).inflate(
                R.layout.task_comple_three,
                parent, false
            )


        } else if (viewType == 200) {
            view = LayoutInflater.from(c).inflate(
                R.layout.task_comple_four,
                parent, false
            )

        } else {
            view = LayoutInflater.from(c).inflate(
                R.layout.task_comple_two,
                parent, false
            )
        }
        return MyView(view!!)

    }

    override fun getItemCount(): Int {
        // Two header rows plus one row per submodule, e.g. modules with 3 and 2 submodules give
        // taskCount = 5 and 7 rows.
        return taskCount + 2
    }

    /**
     * For modules A(a1, a2) and B(b1) this appends a1, a2, b1 to alltasklist and sets taskCount to
     * 3. It appends without clearing the list first.
     */
    private fun listsize(): Int {
        taskCount = 0
        for (l in module) {

            for (s in l.subModules) {
                alltasklist?.add(s)

                taskCount++
            }
        }
        return taskCount
    }


    /**
     * Sums sMDuration over submodules not yet completed, e.g. durations 3 (done), 5 and 2 give 7.
     */
    private fun getRemainsDays(): Int {
        var days = 0
        for (l in module) {
            for (l1 in l.subModules) {
                if (!l1.isCompleted)
                    days += l1.sMDuration
            }
        }
        return days
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        holder.itemView.requestLayout()
        // Positions 0 and 1 are header rows; task rows start at position 2
        if (position != 0 && position != 1 && position <= taskCount + 1) {
            // Position 4 gives p = 2, the third flattened submodule.
            var p = position - 2
            Log.e(
                "task",
                "task Request: ${alltasklist!![p].sMName} postion=$p,  p=$position"
            )
            val tname = holder.itemView.findViewById<TextView>(R.id.t_name)
            tname.text = alltasklist!![p].sMName
            val tdis = holder.itemView.findViewById<TextView>(R.id.t_dis)
            tdis.text = alltasklist!![p].sMDesc
            val mname = holder.itemView.findViewById<TextView>(R.id.t_module)
            mname.text = alltasklist!![p].mname

            // Completed and incomplete tasks differ only in the message text and the raw resource
            // Glide loads into t_status.
            if (alltasklist!![p].isCompleted) {
                val msg = holder.itemView.findViewById<TextView>(R.id.t_msg)
                msg.text = "Well done,Task completed"
                Glide.with(c!!.applicationContext)

                    .load(R.raw.tt)
                    .into(holder.itemView.findViewById(R.id.t_status))


            } else {
                val msg = holder.itemView.findViewById<TextView>(R.id.t_msg)
                msg.text = "Task incomplete "
                Glide.with(c!!.applicationContext)

                    .load(R.raw.t)
                    .into(holder.itemView.findViewById(R.id.t_status))
            }


            val tday = holder.itemView.findViewById<TextView>(R.id.t_date)
            tday.text = "" + alltasklist!![p].sMDuration + " days"
        } else if (position == 0) {
            // Header row 0 holds a nested horizontal list whose adapter gets the same module and
            // syllabus lists.
            val rv_graph = holder.itemView.findViewById<RecyclerView>(R.id.rec_graph)
            rv_graph.layoutManager = LinearLayoutManager(
                c, RecyclerView.HORIZONTAL, false
            )

            rv_graph.adapter = PieGraphAdapter(
                c?.applicationContext,
                module, syllabus
            )
        } else if (position == 1) {
            val t_course_tilte = holder.itemView.findViewById<TextView>(R.id.t_course_tilte)
            // Falls back to "Course" when syllabus or the first cName is null. A non-null syllabus
            // still needs at least one element for get(0).
            t_course_tilte.text = "${syllabus?.get(0)?.cName ?: "Course"} expected completion with in"
            val totalDays = holder.itemView.findViewById<TextView>(R.id.t_totldays)
            totalDays.text = "${getRemainsDays()} Days"
            // The congratulation text replaces the summary only when no incomplete days remain and
            // the flattened submodule count equals the size of task.
            if (getRemainsDays() == 0) {
                if (alltasklist!!.size == task!!.size) {
                    t_course_tilte.text = "All tasks completed successfully"
                    totalDays.text = "Congratulations..."

                }
            }

        }
    }

    /**
     * Replaces pieEntries with a fresh list of six fixed values that sum to 30.
     */
    private fun getEntries() {
        pieEntries = ArrayList<PieEntry>()
        pieEntries.add(PieEntry(2f, 0))
        pieEntries.add(PieEntry(4f, 1))
        pieEntries.add(PieEntry(6f, 2))
        pieEntries.add(PieEntry(8f, 3))
        pieEntries.add(PieEntry(7f, 4))
        pieEntries.add(PieEntry(3f, 5))
    }

    /**
     * Loads the bounce_high animation and starts it on the row's t_status image.
     */
    private fun callAnim(completedTaskAdapter: CompletedTaskAdapter, holder: MyView) {
        val anim: Animation
        anim = AnimationUtils.loadAnimation(c, R.anim.bounce_high)
        anim.cancel()
        holder.itemView.findViewById<ImageView>(R.id.t_status).startAnimation(anim)
    }

    /**
     * These values must match the checks in onCreateViewHolder, or rows get the wrong layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 100
        } else if (position == 1) {
            return 200
        } else
            return 400
    }
}
