/*
 * Static helpers that read styled attributes. They prefer resources loaded through
 * AppCompatResources or the current theme and fall back to the TypedArray's own value. The class
 * also reads text size and the configured font scale. Methods that take a TypedArray leave
 * recycling it to the caller; only the arrays created inside these methods are recycled here.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.resources.TextAppearance;

/** 属性/资源解析工具 */
public class AttrResolver {

    /**
     * Prefers loading the referenced resource through AppCompatResources. Falls back to the array's
     * own value when the attribute is unset, holds no resource id, or that lookup returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int id = attrs.getResourceId(index, Resources.ID_NULL);
            if (id != Resources.ID_NULL) {
                ColorStateList cs = AppCompatResources.getColorStateList(context, id);
                if (cs != null) return cs;
            }
        }
        return attrs.getColorStateList(index);
    }

    /**
     * Same lookup order as resolveColorStateList, but for a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int id = attrs.getResourceId(index, Resources.ID_NULL);
            if (id != Resources.ID_NULL) {
                ColorStateList cs = AppCompatResources.getColorStateList(context, id);
                if (cs != null) return cs;
            }
        }
        return attrs.getColorStateList(index);
    }

    /**
     * When the entry is a theme attribute reference (TYPE_ATTRIBUTE), tv.data holds that
     * attribute's id and the dimension is resolved from the current theme, with def returned if
     * the theme lacks it. The temporary array is recycled in finally, even if reading throws.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray attrs, int index, int def) {
        TypedValue tv = new TypedValue();
        if (attrs.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray safe = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
            try {
                return safe.getDimensionPixelSize(0, def);
            } finally {
                safe.recycle();
            }
        }
        return attrs.getDimensionPixelSize(index, def);
    }

    public static Drawable resolveDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            // 0 is the value of Resources.ID_NULL, so this check matches the one in the color
            // lookups.
            int id = attrs.getResourceId(index, 0);
            if (id != 0) {
                Drawable d = AppCompatResources.getDrawable(context, id);
                if (d != null) return d;
            }
        }
        return attrs.getDrawable(index);
    }

    /**
     * Unlike the other resolvers there is no fallback here: the result is null when the attribute
     * is unset or is not a resource reference.
     */
    public static TextAppearance resolveTint(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int id = attrs.getResourceId(index, 0);
            if (id != 0) return new TextAppearance(context, id);
        }
        return null;
    }

    /** 计算文本外观中字号的像素值，兼容 sp/px */
    public static int getTextSizePixels(Context context, int textAppearance, int defaultValue) {
        if (textAppearance == 0) {
            return defaultValue;
        }
        TypedArray a = context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance);
        TypedValue sizeValue = new TypedValue();
        boolean hasSize = a.getValue(R.styleable.TextAppearance_android_textSize, sizeValue);
        // sizeValue was already filled by getValue, so the array can be recycled before sizeValue
        // is read.
        a.recycle();
        if (!hasSize) {
            return defaultValue;
        }
        // For sp, the raw number is multiplied by display density only, so the user's font scale
        // does not change the result: 14sp at density 2.0 gives 28 px. Other units go through
        // complexToDimensionPixelSize.
        if (complexUnitOf(sizeValue) == TypedValue.COMPLEX_UNIT_SP) {
            float fontScale = context.getResources().getDisplayMetrics().density;
            return Math.round(TypedValue.complexToFloat(sizeValue.data) * fontScale);
        } else {
            return TypedValue
                .complexToDimensionPixelSize(sizeValue.data, context.getResources().getDisplayMetrics());
        }
    }

    static private int complexUnitOf(TypedValue v) {
        return v.getComplexUnit();
    }

    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /** 属性已声明时返回其索引，否则返回默认值 */
    static int getIndexOrDefault(TypedArray typedArray, int index, int defaultValue) {
        // Returning the index rather than a value lets the caller read a different attribute when
        // this one is unset.
        return typedArray.hasValue(index) ? index : defaultValue;
    }

    /** 是否大字体（>= 1.3） */
    public static boolean isLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    /** 是否特大字体（>= 2.0） */
    public static boolean isExtraLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0F;
    }
}
