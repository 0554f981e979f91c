/*
 * Stand-in for MPAndroidChart (not served by any registry this project reaches): only the classes
 * and members that the academy app calls. It draws nothing; it keeps what the app sets so that it
 * can be read back.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> entries;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private int valueTextColor;
    private float valueTextSize;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getValues() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) this.colors.add(color);
    }
    public int getColor() { return colors.isEmpty() ? 0 : colors.get(0); }
    public void setColor(int color) { setColors(color); }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
}
