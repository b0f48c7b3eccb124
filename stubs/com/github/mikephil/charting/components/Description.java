// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.components;

/** The chart's description label; the project only ever removes it (sets null). */
public class Description extends ComponentBase {
}
