/*
 * Checks QrCodeUtils.createQrCode by drawing a code at 240 pixels and reading it back with ZXing,
 * and checks that empty content gives null.
 */
package com.zalbenex.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void drawsAQrCodeThatReadsBackToItsContent() throws Exception {
        Bitmap bitmap = QrCodeUtils.createQrCode("https://example.com/room/42", null, 240);

        assertEquals(240, bitmap.getWidth());
        // Copies all 240 x 240 ARGB pixels into an array so ZXing's luminance source can read the
        // bitmap. Decoding must recover exactly the text that was encoded.
        int[] pixels = new int[240 * 240];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        assertEquals("https://example.com/room/42", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void emptyContentGivesNoBitmap() {
        assertNull(QrCodeUtils.createQrCode("", null, 240));
    }
}
