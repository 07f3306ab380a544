// Stand-in for CircleProgressBar (com.dinuscxj.progressbar), which no registry serves: the view
// type that RecommendItemBinding binds, a plain view (no member of it is called).
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
