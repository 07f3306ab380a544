/*
 * Decodes a whole byte array with BitmapFactory, inheriting the two-pass downsampling from
 * BitmapDecoder.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 字节数组形式的位图解码器
 */
object ByteArrayBitmapDecoder : BitmapDecoder<ByteArray>() {

    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
