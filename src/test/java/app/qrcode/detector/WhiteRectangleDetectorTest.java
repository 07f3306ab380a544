package app.qrcode.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class WhiteRectangleDetectorTest {

    private static BitMatrix square(int left, int top, int size) {
        BitMatrix image = new BitMatrix(60, 60);
        image.setRegion(left, top, size, size);
        return image;
    }

    @Test
    public void findsTheCornersOfABlackSquare() throws Exception {
        ResultPoint[] corners = new WhiteRectangleDetector(square(20, 20, 20)).detect();

        // top-left, bottom-left, top-right, bottom-right, each moved one pixel inwards
        float[][] expected = {{21, 21}, {21, 38}, {38, 21}, {38, 38}};
        assertEquals(4, corners.length);
        for (int i = 0; i < 4; i++) {
            assertEquals("x" + i, expected[i][0], corners[i].getX(), 0f);
            assertEquals("y" + i, expected[i][1], corners[i].getY(), 0f);
        }
    }

    @Test
    public void failsWithoutAWhiteBorderOrWithoutBlack() throws Exception {
        BitMatrix[] images = {square(15, 15, 45), new BitMatrix(60, 60)};
        for (BitMatrix image : images) {
            try {
                new WhiteRectangleDetector(image).detect();
                fail("detected a rectangle");
            } catch (NotFoundException expected) {
                // black reaches the right edge / no black at all
            }
        }
    }

    @Test(expected = NotFoundException.class)
    public void startBoxMustFitInsideTheImage() throws Exception {
        new WhiteRectangleDetector(new BitMatrix(60, 60), 10, 55, 30);
    }
}
