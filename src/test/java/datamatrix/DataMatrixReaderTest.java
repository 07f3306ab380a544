/*
 * Checks DataMatrixReader on symbols drawn by ZXing's DataMatrixWriter. A normal decode reports
 * four corner points. A decode with the PURE hint reports none. Pure decodes of an image with no
 * symbol must fail. symbol() enlarges each drawing so that modules span several pixels before
 * SymbolImages turns it into a BinaryBitmap.
 */
package datamatrix;

import static org.junit.Assert.assertEquals;

import barcode.SymbolImages;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class DataMatrixReaderTest {
    private static final Map<DecodeHintType, ?> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    /**
     * The first encode at 0 by 0 only measures the symbol at its natural size; the second asks for
     * that width and height scaled by four.
     */
    private static BitMatrix symbol(String text) {
        // 4 pixels per module
        BitMatrix m = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, m.getWidth() * 4, m.getHeight() * 4);
    }

    @Test
    public void detectsAndReadsSymbolDrawnByDataMatrixWriter() throws Exception {
        Result result = new DataMatrixReader().decode(SymbolImages.image(symbol("Room 7 / DM"), 24));

        assertEquals("Room 7 / DM", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        // The detecting decode reports four result points, while the pure decode below reports
        // none.
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void pureBarcodeIsSampledAtModuleCentresWithoutPoints() throws Exception {
        Result result = new DataMatrixReader().decode(SymbolImages.image(symbol("pure 123"), 6), PURE);

        assertEquals("pure 123", result.getText());
        assertEquals(0, result.getResultPoints().length);
    }

    @Test
    public void pureBarcodeNeedsBlackAndAWhiteBorder() throws Exception {
        BinaryBitmap blank = SymbolImages.image(new BitMatrix(60, 60), 0);
        BitMatrix toEdge = new BitMatrix(60, 60);
        // Black from column 20 through 59, the last of 60 columns, so the first black run has no
        // white after it.
        toEdge.setRegion(20, 20, 40, 20);
        for (BinaryBitmap image : new BinaryBitmap[]{blank, SymbolImages.image(toEdge, 0)}) {
            try {
                new DataMatrixReader().decode(image, PURE);
                // AssertionError is not a NotFoundException, so it escapes the catch and fails the
                // test.
                throw new AssertionError("decoded an image without a symbol");
            } catch (NotFoundException expected) {
                // no symbol: no set bit, or a first run that reaches the edge
            }
        }
    }
}
