/*
 * Checks WhiteRectangleDetector on synthetic BitMatrix images. square draws one black square on a
 * white image 60 pixels high, and assertCorners compares the four returned points exactly, with
 * zero tolerance. The tests cover corner finding with the default start box and with an explicit
 * start box, failure when there is no white border or no black, and a start box that does not fit.
 */
package app.qrcode.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class WhiteRectangleDetectorTest {

    private static BitMatrix square(int width, int left, int top, int size) {
        // The image is 60 rows tall whatever its width, so a square at top 20 with size 20 spans
        // rows 20 to 39.
        BitMatrix image = new BitMatrix(width, 60);
        image.setRegion(left, top, size, size);
        return image;
    }

    private static void assertCorners(float[][] expected, ResultPoint[] corners) {
        assertEquals(4, corners.length);
        for (int i = 0; i < 4; i++) {
            assertEquals("x" + i, expected[i][0], corners[i].getX(), 0f);
            assertEquals("y" + i, expected[i][1], corners[i].getY(), 0f);
        }
    }

    @Test
    public void findsTheCornersOfABlackSquare() throws Exception {
        // top-left, bottom-left, top-right, bottom-right of the square 20..39, each moved inwards
        assertCorners(new float[][]{{21, 21}, {21, 38}, {38, 21}, {38, 38}},
                new WhiteRectangleDetector(square(60, 20, 20, 20)).detect());
        // square 10..29 left of the image centre: the corners are moved the other way
        assertCorners(new float[][]{{9, 21}, {11, 40}, {28, 19}, {30, 38}},
                new WhiteRectangleDetector(square(100, 10, 20, 20), 10, 20, 30).detect());
    }

    @Test
    public void failsWithoutAWhiteBorderOrWithoutBlack() throws Exception {
        // The first square covers 15 to 59 on both axes, touching the right and bottom edges, so
        // no white border surrounds it; the second image has no black at all.
        BitMatrix[] images = {square(60, 15, 15, 45), new BitMatrix(60, 60)};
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
        // A 10-wide box centred at x 55 would reach x 60, past the last column 59, so the
        // constructor itself is expected to throw before detect is called.
        new WhiteRectangleDetector(new BitMatrix(60, 60), 10, 55, 30);
    }
}
