/*
 * Shows a line of text in a transparent popup that drifts upward, fades out and then dismisses
 * itself. The constructor stores the style values and calls initView, which builds a
 * bottom-aligned TextView, sizes the popup from the measured text and prepares one AnimationSet.
 * The animation starts when the text view is attached to a window, which happens when the popup is
 * shown, and the animation's end listener dismisses the popup. The style fields are read only
 * during construction, so changing them afterwards has no effect on an existing instance.
 */
package com.zalbenex.live.ui.relate.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MenuView extends PopupWindow {

    private String text;
    private int duration;
    private int textColor;
    private int startY;
    private int endY;
    private float startAlpha, endAlpha;
    private int textSize;
    private Context context;
    private AnimationSet animationSet;
    private TextView textView;
    private int bottomMargin;
    private boolean animating;

    public MenuView(Context context) {
        // Passes an empty string, so the popup is measured as empty text.
        this(context, "");
    }

    /** Shows text; the popup is sized from it. */
    public MenuView(Context context, String text) {
        super(context);

        this.text = text;

        // The text size is applied in dp, but bottomMargin and endY are pixel values, used
        // directly by setHeight and TranslateAnimation.
        textColor = 0xFF000000;
        textSize = 16;
        startY = 0;
        endY = 60;
        startAlpha = 1.0f;
        endAlpha = 0.0f;
        duration = 800;
        bottomMargin = 60;
        animating = false;

        textView = null;

        this.context = context;

        initView();
    }

    private void initView() {
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(params);
        container.addView(textView);
        setContentView(container);

        // UNSPECIFIED specs let the text view take its natural size with no limit, so the popup is
        // exactly as wide as the measured text.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        setWidth(textView.getMeasuredWidth());
        // The extra bottomMargin is the room the text rises through. For example, text 20 px tall
        // gives a height of 80; the bottom-aligned text starts at 60 to 80 and moves up 60 to end
        // at 0 to 20, so it stays inside the popup for the whole move.
        setHeight(textView.getMeasuredHeight() + bottomMargin);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the popup is neither focusable nor touchable, it takes no input and touches
        // reach the window beneath it.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        animationSet = createAnimation();
        // Starting the animation on attach ties it to the popup being shown, so the rise and fade
        // play when the content enters a window.
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.startAnimation(animationSet);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private AnimationSet createAnimation() {
        // Stores the set in the field and also returns it, so initView assigns it again. Passing
        // true makes both children share the set's interpolator, and setDuration on the set gives
        // both the same 800 ms.
        animationSet = new AnimationSet(true);
        // Moves from startY 0 to -endY, that is 60 px upward, while the alpha goes from 1 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, startY, -endY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);

        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // Dismisses only if the popup is still showing. The call is posted to a Handler on
                // the current thread's looper, so the dismissal runs after this animation callback
                // returns rather than inside it.
                if (isShowing()) {
                    Handler handler = new Handler();
                    handler.post(() -> dismissMenu());
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });

        return animationSet;
    }

    private void dismissMenu() {
        dismiss();
    }

}
