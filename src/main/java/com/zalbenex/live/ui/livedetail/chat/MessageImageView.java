/*
 * Image view for chat messages that only forwards the three standard view constructors to
 * AppCompatImageView, so it can be created from code or from XML layouts.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MessageImageView extends AppCompatImageView {

    public MessageImageView(Context context) {
        super(context);
    }

    public MessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
