/*
 * Gives an image's path and cache key; create() picks the Glide model for a raw URL.
 */
package app.imageload;

import android.text.TextUtils;

import app.ui.image2.ImageLoader2;

import com.zalbenex.live.glide.okhttp.BNCObject;

/**
 * 图片请求的来源，解密 .bnc 图片时会传给解密方法
 */
public interface ImageSource {
    String imagePath();
    String objectKey();
    static Object create(String url, String objectKey) {
        // Returns null for an empty url, a BNCObject when ".bnc" appears anywhere in it, and
        // otherwise the resolved URL string.
        if (TextUtils.isEmpty(url)) return null;
        if (url.contains(".bnc")) {
            return new BNCObject(url, objectKey);
        }
        return ImageLoader2.resolveUrl(url);
    }
}
