/*
 * Builds a fixed six-bar data set for an MPAndroidChart chart. chart() clears both list fields,
 * refills them through the two Add methods, wraps the entries in one data set labelled "Projects",
 * starts a Y animation on the passed chart and returns the data.
 */
package com.quabezo.depc.academy.attendence;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class Support {
    ArrayList BARENTRY = new ArrayList();
    ArrayList BarEntryLabels = new ArrayList();

    /**
     * Appends without clearing, so calling it outside chart() grows the list past six entries.
     */
    public void AddValuesToBARENTRY() {

        BARENTRY.add(new BarEntry(2f, 0f));
        BARENTRY.add(new BarEntry(4f, 1f));
        BARENTRY.add(new BarEntry(6f, 2f));
        BARENTRY.add(new BarEntry(8f, 3f));
        BARENTRY.add(new BarEntry(7f, 4f));
        BARENTRY.add(new BarEntry(3f, 5f));

    }

    public BarData chart(final PieChart chart) {


        // Both lists are fields, so they are emptied first: each call gives the same six entries.
        BARENTRY.clear();
        BarEntryLabels.clear();
        AddValuesToBARENTRY();

        AddValuesToBarEntryLabels();

        BarDataSet bardataset = new BarDataSet(BARENTRY, "Projects");
        BarData BARDATA = new BarData(bardataset);
        bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
        // Animates along the Y axis for 3000 milliseconds.
        chart.animateY(3000);
        return BARDATA;
    }

    /**
     * Six month names, one for each entry in order; also appended without clearing.
     */
    public void AddValuesToBarEntryLabels() {

        BarEntryLabels.add("January");
        BarEntryLabels.add("February");
        BarEntryLabels.add("March");
        BarEntryLabels.add("April");
        BarEntryLabels.add("May");
        BarEntryLabels.add("June");

    }

}
