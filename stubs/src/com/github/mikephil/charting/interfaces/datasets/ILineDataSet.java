// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls; it draws nothing.
package com.github.mikephil.charting.interfaces.datasets;

/** A line of entries as LineData holds it. */
public interface ILineDataSet {
}
