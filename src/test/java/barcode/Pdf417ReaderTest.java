/*
 * Checks Pdf417Reader by writing text with ZXing's PDF417Writer, framing the symbol with
 * SymbolImages and reading it back, and checks that an all-white image raises NotFoundException.
 */
package barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

public class Pdf417ReaderTest {

    @Test
    public void readsSymbolDrawnByPdf417Writer() throws Exception {
        BitMatrix symbol = new PDF417Writer().encode("Match 42: 3-1 final", BarcodeFormat.PDF_417, 400, 150);

        Result result = new Pdf417Reader().decode(SymbolImages.image(symbol, 20));

        assertEquals("Match 42: 3-1 final", result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
        // The reader is expected to report eight result points for the one symbol.
        assertEquals(8, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageIsNotFound() throws Exception {
        // A new BitMatrix has no set bits, so the framed image is all white.
        new Pdf417Reader().decode(SymbolImages.image(new BitMatrix(100, 60), 10));
    }
}
