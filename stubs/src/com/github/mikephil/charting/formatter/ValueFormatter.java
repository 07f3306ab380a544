// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls; it draws nothing.
package com.github.mikephil.charting.formatter;

/** Turns chart values into label text; subclasses override getFormattedValue. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
