/*
 * Decodes the image at a file path with BitmapFactory, reusing BitmapDecoder's two-pass sizing.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 文件形式的位图解码器
 */
object FileBitmapDecoder : BitmapDecoder<String>() {

    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
