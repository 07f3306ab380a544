// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: the
// picture view of the full-size photo screen. It shows the picture fitted to the screen; pinch
// zoom is not there.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
