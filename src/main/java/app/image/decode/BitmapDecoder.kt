/*
 * Decodes a bitmap in RGB_565 from a source that subclasses read, downsampling after a bounds-only
 * first pass when both target dimensions are positive.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 位图解码器
 */
abstract class BitmapDecoder<T> {
    fun decode(data: T, width: Int, height: Int): Bitmap? {
        val ops = BitmapFactory.Options()
        ops.inJustDecodeBounds = (width > 0 && height > 0) // 首次是否只读取bitmap大小
        ops.inPreferredConfig = Bitmap.Config.RGB_565 // 设置位图格式
        val decode = decode(data, ops)
        if (!ops.inJustDecodeBounds) {
            return decode
        }
        // The bounds-only pass filled outWidth and outHeight, which the calculator turns into a
        // power-of-two sample size.
        ops.inSampleSize = InSampleSizeCalculator.calculateInSampleSize(ops, width, height)
        ops.inJustDecodeBounds = false // 再次按设置的值解码
        return decode(data, ops)
    }

    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
}
