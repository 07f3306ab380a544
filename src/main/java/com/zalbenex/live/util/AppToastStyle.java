package com.zalbenex.live.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 * Toast style from a layout: the text goes into the view with id android:id/message (or the root
 * itself when it is a TextView), placed at the given gravity and offsets.
 */
public class AppToastStyle implements IToastStyle<View> {
    private final int layoutId;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;

    public AppToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
