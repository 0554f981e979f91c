/*
 * Stand-in for MPAndroidChart (not served by any registry this project reaches): only the classes
 * and members that the academy app calls. It draws nothing; it keeps what the app sets so that it
 * can be read back.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {
    private final List<T> dataSets;

    public ChartData(List<? extends T> dataSets) { this.dataSets = new ArrayList<>(dataSets); }

    @SafeVarargs
    public ChartData(T... dataSets) { this(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
}
