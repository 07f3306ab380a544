package com.zalbenex.live.ui.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.Banner;

/**
 * Paging of a list row's banner: it runs only while the owner is resumed and the banner is
 * attached. It starts on resume and stops on pause or detach; the owner holds the observer only
 * while the banner is attached, so a discarded row is not kept.
 */
final class BannerPaging {

    private BannerPaging() {
    }

    static void follow(Banner banner, LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver pagingObserver = new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                banner.start();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                banner.stop();
            }
        };
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                lifecycleOwner.getLifecycle().addObserver(pagingObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                lifecycleOwner.getLifecycle().removeObserver(pagingObserver);
                banner.stop();
            }
        });
    }
}
