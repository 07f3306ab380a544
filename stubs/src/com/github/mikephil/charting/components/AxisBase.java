// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls, holding the chart settings and data so callers can read them back.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels come from the value formatter. */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label drawn for an axis value. */
    public String getFormattedLabel(float value) {
        return valueFormatter.getAxisLabel(value, this);
    }
}
