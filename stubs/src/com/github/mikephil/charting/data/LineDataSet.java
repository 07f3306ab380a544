// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls, holding the chart settings and data so callers can read them back.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled line of entries and how it is drawn; the y range is kept from the entries. */
public class LineDataSet implements ILineDataSet {
    private final String label;
    private List<Entry> values;
    private float yMin;
    private float yMax;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private float formSize = Float.NaN;
    private float valueTextSize = 17f;
    private float[] dash;

    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        this.values = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    /** Recomputes the y range; 0 and 0 for no entries. */
    @Override
    public void notifyDataSetChanged() {
        yMin = values.isEmpty() ? 0 : Float.MAX_VALUE;
        yMax = values.isEmpty() ? 0 : -Float.MAX_VALUE;
        for (Entry entry : values) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public boolean isDashedLineEnabled() {
        return dash != null;
    }
}
