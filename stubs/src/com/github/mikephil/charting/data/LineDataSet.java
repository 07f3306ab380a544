// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls; it draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A labelled line of entries and how it is drawn. */
public class LineDataSet implements ILineDataSet {

    public LineDataSet(List<Entry> values, String label) {
    }

    public void setValues(List<Entry> values) {
    }

    public void notifyDataSetChanged() {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawFilled(boolean enabled) {
    }

    public void setColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setFormSize(float size) {
    }

    public void setValueTextSize(float size) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
