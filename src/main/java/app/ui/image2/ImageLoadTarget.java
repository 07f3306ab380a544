/*
 * Routes every drawable Glide delivers, whether loaded or the error one, through the one-argument
 * onResourceReady, which subclasses override to change how it is shown. The url and tag feed only
 * the failure log and getUrl.
 */
package app.ui.image2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.AppLog;

/**
 * Puts a loaded drawable into an ImageView. A failed load hands the error drawable (null when
 * none was set) to onResourceReady(Drawable), so subclasses can show a fallback there.
 */
public class ImageLoadTarget extends CustomViewTarget<ImageView, Drawable> {
    private final String url;
    private final String tag;

    public ImageLoadTarget(ImageView view, String url) {
        this(view, url, "ImageLoadTarget");
    }

    /**
     * tag names the failure log entries; the two-argument constructor uses the class name.
     */
    public ImageLoadTarget(ImageView view, String url, String tag) {
        super(view);
        this.url = url;
        this.tag = tag;
    }

    public ImageView getImageView() {
        return view;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Both the success and the failure path end here, so an override must accept a null drawable.
     */
    protected void onResourceReady(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The drawable is still delivered when logging is off.
        if (AppManager.isLogEnabled()) {
            AppLog.debug(tag, "onLoadFailed " + url);
        }
        onResourceReady(errorDrawable);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // Clearing sets the placeholder directly, bypassing onResourceReady(Drawable), so subclass
        // overrides never see it.
        view.setImageDrawable(placeholder);
    }
}
