/*
 * An AppCompatImageView that also stores two path strings, an image path and a background path,
 * through plain accessors. It does nothing with them itself, and its overrides only call the
 * parent.
 */
package com.zalbenex.live.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class TargetImageView extends AppCompatImageView {

    public TargetImageView(Context context) {
        super(context);
    }

    public TargetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Held only for callers; nothing in this class loads from either path.
     */
    private String backgroundPath;
    private String imagePath;

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    private final boolean loaded = false;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
