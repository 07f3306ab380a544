/*
 * A non-focusable, non-touchable PopupWindow that shows one TextView, centred horizontally and
 * aligned to the bottom of a RelativeLayout, with a transparent background. initView builds and
 * measures that content once, sizes the popup to the text plus bottomMargin, and prepares an
 * AnimationSet. The set moves the text up by moveDistance while fading it from startAlpha to
 * endAlpha over duration milliseconds, and when it ends it posts a dismiss of the popup if it is
 * still showing.
 */
package com.zalbenex.live.widget.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 点赞动画视图
 * 用于显示点赞时的动画效果
 */
public class GoodView extends PopupWindow {
    private Context context;
    private String text = "";
    private int textColor = Color.BLACK;
    /**
     * Applied in dip units, so 16 scales with screen density.
     */
    private int textSize = 16;
    private int startY = 0;
    /**
     * Pixels of upward travel; it equals bottomMargin, which reserves the same 60 px above the
     * bottom-aligned text inside the popup.
     */
    private int moveDistance = 60;
    private float startAlpha = 1.0f;
    private float endAlpha = 0.0f;
    private int duration = 800;
    private int bottomMargin = 60;
    private boolean animating = false;
    private AnimationSet animationSet;
    private TextView textView = null;

    /**
     * 构造函数
     */
    public GoodView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 创建动画
     */
    private AnimationSet createAnimation() {
        // true makes the set's interpolator shared by both child animations.
        animationSet = new AnimationSet(true);
        // X stays at 0 while Y runs from startY to -moveDistance, so with the defaults the text
        // rises 60 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, startY, Animation.ABSOLUTE, -moveDistance);
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // 动画结束时在主线程执行
                if (isShowing()) {
                    // Posting runs dismiss as a later message on the current thread's looper
                    // instead of inside the end callback itself.
                    new Handler().post(this::dismissPopup);
                }
            }

            private void dismissPopup() {
                dismiss();
            }
        });
        return animationSet;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        RelativeLayout r1 = new RelativeLayout(context);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(lp);
        r1.addView(textView);
        setContentView(r1);
        // 测量以获取宽度和高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs give the text's natural size, which sets the popup size before it is
        // shown.
        textView.measure(widthSpec, heightSpec);
        int width = textView.getMeasuredWidth();
        // Adding bottomMargin leaves room above the text for the upward translation.
        int height = textView.getMeasuredHeight() + bottomMargin;
        setWidth(width);
        setHeight(height);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        animationSet = createAnimation();
    }
}
