/*
 * Reweights a Typeface by the system font weight adjustment on API 31 and above.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.Nullable;

import androidx.core.math.MathUtils;

/** 字体粗细调整工具方法 */
public class TypefaceWeights {

    /**
     * Returns null whenever nothing changes (older API, an adjustment that is unset or 0, or a
     * null source), so callers must keep source in that case. For example, weight 400 + 300 gives
     * 700, while 900 + 300 clamps to 1000.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, @Nullable Typeface source) {
        // 只有在 Android 12 (API 31) 及以上版本才处理字重调整
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int weightAdjustment = configuration.fontWeightAdjustment;
            // 字重调整未定义(Integer.MAX_VALUE) 或为 0 时不处理
            if (weightAdjustment != Integer.MAX_VALUE
                && weightAdjustment != 0
                && source != null) {
                // 计算新的字重，并限制在1-1000范围内
                int newWeight = MathUtils.clamp(
                    source.getWeight() + configuration.fontWeightAdjustment,
                    /* start= */ 1,
                    /* end= */ 1000);
                // The italic style of source is kept.
                return Typeface.create(source, newWeight, source.isItalic());
            }
        }
        return null;
    }

    public static Typeface applyContextFontWeight(Context context, @Nullable Typeface source) {
        return applyFontWeightAdjustment(context.getResources().getConfiguration(), source);
    }
}
