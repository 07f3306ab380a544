/*
 * Tests UpceReader against ZXing: a symbol drawn by ZXing's UPC-E writer must decode back to its
 * text, each zero-suppression form must expand to UPC-A, and the check digit is tested on the
 * expanded digits.
 */
package app.barcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import barcode.SymbolImages;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCEWriter;

import org.junit.Test;

public class UpceReaderTest {

    @Test
    public void readsSymbolDrawnByUpceWriter() throws Exception {
        BitMatrix symbol = new UPCEWriter().encode("04252614", BarcodeFormat.UPC_E, 200, 60);

        Result result = new UpceReader().decode(SymbolImages.image(symbol, 10));

        assertEquals("04252614", result.getText());
        assertEquals(BarcodeFormat.UPC_E, result.getBarcodeFormat());
    }

    @Test
    public void expandsEachZeroSuppressionForm() {
        // The last of the six middle digits picks the form: 0–2, 3 and 4 keep two, three or four
        // manufacturer digits, and 5–9 move that digit into the product code; the seven-digit
        // input has no check digit, so it expands to eleven digits.
        assertEquals("012000003455", UpceReader.expandUpcE("01234505"));
        assertEquals("01230000045", UpceReader.expandUpcE("0123453"));
        assertEquals("012340000056", UpceReader.expandUpcE("01234546"));
        assertEquals("112345000067", UpceReader.expandUpcE("11234567"));
    }

    @Test
    public void checkDigitIsVerifiedOnTheExpandedUpcA() throws Exception {
        // 04252614 expands to 04210000526 with check 4: the odd positions 0+2+0+0+5+6 = 13 tripled
        // give 39, and the even ones 4+1+0+0+2 = 7 bring it to 46, so 4 makes 50.
        assertTrue(new UpceReader().checkChecksum("04252614"));
        assertFalse(new UpceReader().checkChecksum("04252615"));
    }
}
