/*
 * A date label that slides in from the top and slides back out, driven by a shown flag.
 * scheduleHide marks the label shown and posts a hide 400 ms later. hide animates to GONE only if
 * the flag is still set, so if toggleVisibility clears the flag in between, the label stays on
 * screen. Toggling does nothing while the text is empty.
 */
package com.zalbenex.live.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalbenex.live.util.ViewAnimUtils;
import com.smallnine.live.R;

public class DateTextView extends AppCompatTextView {

    private final Animation slideInAnimation;
    private final Animation slideOutAnimation;
    private boolean shown = false;

    public DateTextView(Context context) {
        this(context, null);
    }

    public DateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_top);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_top);
        // Both animations are forced to 100 ms whatever the loaded resources specify.
        slideInAnimation.setDuration(100);
        slideOutAnimation.setDuration(100);
    }

    private void hide() {
        if (shown) {
            shown = false;
            ViewAnimUtils.animateVisibility(this, slideOutAnimation, GONE);
        }
    }

    public void scheduleHide() {
        shown = true;
        // Each call posts its own runnable; after two calls, the first hide to run clears the
        // flag, and the second finds it false and does nothing.
        postDelayed(this::hide, 400);
    }

    public void toggleVisibility() {
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        if (shown) {
            shown = false;
        } else {
            // This branch shows the view but leaves shown false; only scheduleHide sets it true.
            ViewAnimUtils.showWithAnimation(this, slideInAnimation);
        }
    }
}
