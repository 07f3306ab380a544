// Stand-in for SuperTextView (com.coorchice.library), which no registry serves: a plain text view
// with the constructors the layouts inflate it through, and its solid fill colour.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the view with one colour. */
    public SuperTextView setSolid(int color) {
        setBackgroundColor(color);
        return this;
    }
}
