/*
 * Glide bitmap transformation that rounds image corners by a radius given in dp and converted once
 * to pixels. Its cache key, equality and hash all depend only on that pixel radius, so two
 * instances with the same radius share cached results.
 */
package app.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import java.nio.charset.StandardCharsets;

public class RoundCornerTransform extends BitmapTransformation {

    private static final byte[] ID_BYTES = "com.zalbenex.live.common.GlideRoundTransform".getBytes(StandardCharsets.UTF_8);

    private final int radius;

    /**
     * Converts dp to pixels with the system density and truncates toward zero, e.g. 8 dp at
     * density 2.0 gives 16 px, and 5 dp at 1.5 gives 7 px.
     */
    public RoundCornerTransform(int dp) {
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(radius);
        messageDigest.update(buffer.array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A zero radius needs no rounding, so the input bitmap is returned untouched instead of
        // being copied.
        if (radius == 0) {
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash code both depend only on the radius, which keeps them consistent
        // for Glide's memory cache lookups.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-1097591867, Util.hashCode(radius));
    }
}
