/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members this app calls.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
