// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members the app calls; it draws nothing.
package com.github.mikephil.charting.data;

/** One point of a data set, with an optional payload. */
public class Entry {

    public Entry(float x, float y) {
    }

    public Entry(float x, float y, Object data) {
    }
}
