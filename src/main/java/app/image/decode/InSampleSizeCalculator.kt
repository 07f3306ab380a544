/*
 * Picks a power-of-two sample size from decoded bounds and a target size.
 */
package app.image.decode

import android.graphics.BitmapFactory

object InSampleSizeCalculator {
    fun calculateInSampleSize(options: BitmapFactory.Options, width: Int, height: Int): Int {
        val (h, w) = options.outHeight to options.outWidth

        if ((h > height || w > width) && height > 0 && width > 0) {
            val halfHeight = h / 2
            val halfWidth = w / 2
            var inSampleSize = 1

            // Doubles while both halved sides stay at least the target. For 4000x3000 into
            // 1000x750, the halves 2000x1500 pass at 1 and 2 and fail at 4, so 4 is returned.
            while (halfHeight / inSampleSize >= height
                && halfWidth / inSampleSize >= width
            ) {
                inSampleSize *= 2
            }

            return inSampleSize
        }
        return 1
    }
}
