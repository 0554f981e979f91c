/*
 * Stand-in for MPAndroidChart (not served by any registry this project reaches): only the classes
 * and members that the academy app calls. It draws nothing; it keeps what the app sets so that it
 * can be read back.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
