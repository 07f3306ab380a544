/*
 * Shows and hides views with view animations and reports when hiding has finished. Hiding goes
 * through animateVisibility, which returns a SimpleFuture completed with true once the view has
 * its target visibility, either at once or in the animation's end callback. fadeOut and
 * fadeOutWithVisibility build an alpha animation for it. getViewLifecycle walks a view's context
 * to an AppCompatActivity's lifecycle.
 */
package com.zalbenex.live.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.Lifecycle;

import anim.FadeInterpolator;

/**
 * 与业务无关的 View 动画/显隐工具类。
 *
 */
public final class ViewAnimUtils {

    /**
     * 显示目标视图（带动画）：若已显示则不执行动画。
     */
    public static void showWithAnimation(View target, Animation animation) {
        // If the view is already visible and not animating, return at once so a repeated call does
        // not replay the animation.
        Animation running = target.getAnimation();
        if (target.getVisibility() == View.VISIBLE && (running == null || running.hasEnded())) {
            return;
        }
        // Clearing and resetting let the same Animation object be restarted after it has run; the
        // view is made visible before startAnimation so the animation is drawn.
        target.clearAnimation();
        animation.reset();
        animation.setStartTime(0);
        target.setVisibility(View.VISIBLE);
        target.startAnimation(animation);
    }

    /**
     * 播放传入动画，结束后将视图设为指定可见性；若已是该可见性则直接完成。
     *
     * @param goneOrInvisible 动画结束后设置的可见性
     */
    public static CallbackFuture<Boolean> animateVisibility(View target, final Animation animation, final int goneOrInvisible) {
        final SimpleFuture<Boolean> future = new SimpleFuture<>();
        // The view already has the target visibility, so the future completes at once and no
        // animation runs.
        if (target.getVisibility() == goneOrInvisible) {
            future.setResult(true);
            return future;
        }
        // A view that is not visible is not drawn, so the animation would never run; apply the
        // visibility directly.
        if (target.getVisibility() != View.VISIBLE) {
            target.setVisibility(goneOrInvisible);
            future.setResult(true);
            return future;
        }

        target.clearAnimation();
        animation.reset();
        animation.setStartTime(0);
        // setAnimationListener replaces any listener already on this Animation, so a shared
        // Animation reports only to the latest future.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only at the end so the animation stays on screen while it
                // runs; the future then completes on the UI thread.
                target.setVisibility(goneOrInvisible);
                future.setResult(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        target.startAnimation(animation);
        return future;
    }

    /**
     * 隐藏目标视图并播放传入动画，完成后 setVisibility 为 GONE。
     */
    public static CallbackFuture<Boolean> hideWithAnimation(View target, final Animation animation) {
        return animateVisibility(target, animation, View.GONE);
    }

    private static Lifecycle findLifecycle(Context context) {
        // Only androidx.appcompat ContextThemeWrapper layers are unwrapped; any other context that
        // is not an AppCompatActivity gives null.
        if (context instanceof ContextThemeWrapper) {
            return findLifecycle(((ContextThemeWrapper) context).getBaseContext());
        }
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getLifecycle();
        }
        return null;
    }

    /**
     * 获取视图所在 Activity 的 Lifecycle。
     *
     * @return 若 context（可经 ContextThemeWrapper 包装）为 {@link AppCompatActivity} 则返回其 Lifecycle，否则 null。
     */
    public static Lifecycle getViewLifecycle(View view) {
        return findLifecycle(view.getContext());
    }

    private static Animation createAlphaAnimation(float fromAlpha, float toAlpha, int duration) {
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setInterpolator(new FadeInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 淡出并 GONE。
     */
    public static CallbackFuture<Boolean> fadeOut(View target, int duration) {
        return fadeOutWithVisibility(target, duration, View.GONE);
    }

    /**
     * 淡出并设为指定可见性（View.GONE 或 View.INVISIBLE）。
     */
    public static CallbackFuture<Boolean> fadeOutWithVisibility(View target, int duration, int goneOrInvisible) {
        // Alpha runs from 1 (opaque) to 0 (transparent) over duration milliseconds.
        return animateVisibility(target, createAlphaAnimation(1, 0, duration), goneOrInvisible);
    }
}
