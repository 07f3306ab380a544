/*
 * Checks InSampleSizeCalculator's reduction factor for a target size. It also checks
 * ByteArrayBitmapDecoder, which decodes PNG bytes made with ImageIO either at full size or scaled
 * to a requested size.
 */
package app.image.decode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecodersTest {

    @Test
    public void sampleSizeHalvesWhileBothSidesStillFit() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // For 4000x3000 to 1000x750, halving to 2000x1500 and then to 1000x750 keeps both sides at
        // or above the target, giving 4. For 1500x1500, the second halving leaves a height of 750,
        // below 1500, so the result is 2.
        assertEquals(4, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 1000, 750));
        assertEquals(2, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 1500, 1500));
        assertEquals(1, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 4000, 3000));
        // A zero requested width yields 1.
        assertEquals(1, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 0, 750));
    }

    @Test
    public void decodesBytesAtFullOrReducedSize() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();

        // Zero width and height decode the image at its full 400x300 size.
        Bitmap full = ByteArrayBitmapDecoder.INSTANCE.decode(bytes, 0, 0);
        assertEquals(400, full.getWidth());
        assertEquals(300, full.getHeight());
        // 100x75 is a quarter of each side, and the result matches the request exactly.
        Bitmap small = ByteArrayBitmapDecoder.INSTANCE.decode(bytes, 100, 75);
        assertEquals(100, small.getWidth());
        assertEquals(75, small.getHeight());
    }
}
