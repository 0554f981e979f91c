/*
 * Stand-in for MPAndroidChart (not served by any registry this project reaches): only the classes
 * and members that the academy app calls. It draws nothing; it keeps what the app sets so that it
 * can be read back.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private int axisLineColor;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }
}
