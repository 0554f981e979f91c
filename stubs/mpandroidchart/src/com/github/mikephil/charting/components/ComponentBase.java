/*
 * Stand-in for MPAndroidChart (not served by any registry this project reaches): only the classes
 * and members that the academy app calls. It draws nothing; it keeps what the app sets so that it
 * can be read back.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    private int textColor;
    private float textSize;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
}
