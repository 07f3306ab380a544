/*
 * Draws a square QR code bitmap for a string and can stamp a smaller bitmap in its middle.
 * createQrCode encodes with ZXing at error-correction level H, the highest, so the code can still
 * scan with its centre covered. It paints each module black or white and passes the result to
 * overlayCenter.
 */
package com.zalbenex.live.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.bugly.crashreport.CrashReport;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    private static Bitmap overlayCenter(Bitmap mainBitmap, Bitmap overlay) {
        if (mainBitmap == null) {
            return null;
        } else if (overlay == null) {
            return mainBitmap;
        }

        int mainWidth = mainBitmap.getWidth();
        int mainHeight = mainBitmap.getHeight();
        // The overlay fills a square a quarter of the width; for a 400-pixel code, suitableWidth
        // is 100 and the box spans (150,150) to (250,250).
        int suitableWidth = mainWidth / 4;

        if (mainWidth != 0 && mainHeight != 0) {
            Rect dst = new Rect(
                    (mainWidth - suitableWidth) / 2,
                    (mainHeight - suitableWidth) / 2,
                    mainWidth / 2 + suitableWidth / 2,
                    mainHeight / 2 + suitableWidth / 2
            );
            // The overlay is scaled into the box and drawn into the code bitmap itself, so the
            // returned bitmap is the same object that was passed in.
            Canvas canvas = new Canvas(mainBitmap);
            canvas.drawBitmap(overlay, null, dst, null);
            return mainBitmap;
        } else {
            return null;
        }
    }

    public static Bitmap createQrCode(String content, final Bitmap overlay, int size) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Map<EncodeHintType, Object> map = new HashMap<>();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);  // 高容错率
        map.put(EncodeHintType.MARGIN, 3);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, map);
        } catch (WriterException e) {
            // Encoding failures are reported to the crash reporter and give null, as empty content
            // does.
            CrashReport.postCatchedException(e);
            return null;
        }
        // Pixels are row-major at index y*size+x, opaque black for set modules and opaque white
        // otherwise; the same size is used for the encode, this array and the bitmap.
        int[] datas = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (matrix.get(x, y)) {
                    datas[y * size + x] = 0xff000000;
                } else {
                    datas[y * size + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(datas, 0, size, 0, 0, size, size);

        return overlayCenter(bitmap, overlay);
    }
}
