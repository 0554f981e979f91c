/*
 * Draws one pie chart per module in a RecyclerView, showing the share of its sub-modules that are
 * completed against those remaining. Each bind counts the completed sub-modules and stores the
 * counts in shared fields. It then builds a new PieChart in the row's layout, and getEntries turns
 * those fields into slices. TOTAL, remaining, complete and the chart objects are overwritten on
 * every bind, so completedTask must run before getEntries within the same bind.
 */
package com.quabezo.depc.academy.task

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.quabezo.depc.academy.R
import com.quabezo.depc.academy.models.CoursesModel
import com.quabezo.depc.academy.models.ModuleModel1
import com.quabezo.depc.academy.models.SubModuleModel1
import com.quabezo.depc.academy.profile.MyView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Rows come from module; syllabus is only read for logging.
 */
class PieGraphAdapter(var c: Context?,var module:ArrayList<ModuleModel1>,var syllabus: ArrayList<CoursesModel>?) : RecyclerView.Adapter<MyView>() {

    var TOTAL: Int = 0
    var remaining:Int=0
    var complete :Int= 0
    internal var pieEntryLabels: ArrayList<*>? = null

    lateinit var pieEntries: ArrayList<PieEntry>
    lateinit var pieDataSet: PieDataSet
    lateinit var pieData:PieData
    lateinit var pieChart: PieChart
    /**
     * Slice colours are used in entry order, so the first colour goes to the Completed slice when
     * there is one.
     */
    val Codepoint = arrayListOf(
        Color.rgb(156, 39, 176),
        Color.rgb(68, 85, 102),
        Color.rgb(254, 247, 120),
        Color.rgb(106, 167, 134),
        Color.rgb(53, 194, 209))

    /**
     * Codepoint without its first colour, so that when only the Remain slice exists it gets the
     * same colour it has next to a Completed slice.
     */
    val Codepoint1 = arrayListOf(
        Color.rgb(68, 85, 102),
        Color.rgb(254, 247, 120),
        Color.rgb(106, 167, 134),
        Color.rgb(53, 194, 209))


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(LayoutInflater.from(c)
            .inflate(R.layout.task_comple_one, parent, false))
    }

    override fun getItemCount(): Int {
        return module.size
    }

    override fun onBindViewHolder(holder: MyView, p: Int) {

        // Example: 4 sub-modules with 1 completed give TOTAL 4, remaining 3 and slices of 0.25 and
        // 0.75.
        TOTAL=module[p].subModules.size

        remaining=module[p].subModules.size-completedTask(module[p].subModules)

        Log.e("tasks_syllabus0",syllabus?.get(0)?.module?.get(p)?.subModules?.size!!.toString())
        Log.e("tasks_sub",module[p].subModules.size.toString())

        // With no sub-modules, completedTask has returned 0, so setting both values to 1 gives one
        // full Remain slice instead of a chart with no entries.
        if (module[p].subModules.size==0){
            Log.e("tasks_syllabus2",syllabus?.get(0)?.module?.get(p)?.subModules?.size!!.toString())
            remaining=1
            TOTAL=1
        }


         pieChart= PieChart(c)

        val lp = ViewGroup.LayoutParams(
            750,       // width in pixels
            750        // height in pixels
        )
        pieChart.setLayoutParams(lp)
        pieChart.description=null

        val layout = holder.itemView.findViewById<LinearLayout>(R.id.layout_graph)
        // a recycled row drops the chart of the module it showed before
        layout.removeAllViews()
        layout.addView(pieChart)



        getEntries()
        pieDataSet= PieDataSet(pieEntries,"")

        pieData=PieData(pieDataSet)

        pieChart.data=pieData
        // Names longer than ten characters are shown as their first five characters.
        if (module[p].mName.length>10)
        pieDataSet.label="Module "+(p+1)+" : "+module[p].mName.substring(0,5)
        else
            pieDataSet.label="Module "+(p+1)+" : "+module[p].mName

        pieDataSet.colors=Codepoint
        if (complete==0)
            pieDataSet.colors=Codepoint1
        pieDataSet.sliceSpace=2f
        pieDataSet.valueTextColor= Color.WHITE
        pieDataSet.valueTextSize=10f

        pieDataSet.sliceSpace=5f

        pieChart.rotationAngle= 270f //rotate the pie diagram by 270 degree
        pieChart.animateY(2500, Easing.EasingOption.EaseInOutQuad)

    }
//counts the completed sub-modules
private fun completedTask(moduleModel: ArrayList<SubModuleModel1>): Int {

    // Resets the shared field and counts into it; getEntries and the colour choice read it later
    // in the same bind.
    complete = 0
    for (i in 0 until moduleModel.size){
        if (moduleModel[i].isCompleted)
            complete++
    }

    return complete
}

    /**
     * Slice values are fractions of TOTAL, and a zero count adds no slice, so a module with
     * nothing done shows only Remain and a fully done one shows only Completed.
     */
    private fun getEntries() {
        pieEntries = ArrayList()

        if (complete!=0) {
            var entry = PieEntry(complete.toFloat() / TOTAL, 0)
            entry.setLabel("Completed")
            pieEntries.add(entry)
        }

        if (remaining!=0) {
            var entry2 = PieEntry(remaining.toFloat() / TOTAL, 1)
            entry2.setLabel("Remain")
            pieEntries.add(entry2)
        }



    }


}
