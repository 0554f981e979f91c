/*
 * Turns chart axis values into text by truncating each value to an index into labels, so 2.7 shows
 * labels[2]; a value outside the list throws.
 */
package com.quabezo.depc.academy.attendence

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class LabelFormatter(internal var chart: BarLineChartBase<*>, internal var labels: ArrayList<String>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return labels[value.toInt()]
    }
}
