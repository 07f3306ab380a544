/*
 * Tests the PDF417 Reed–Solomon decoder, which works modulo 929, corrects the received array in
 * place and returns how many codewords it changed. The reference codeword comes from ZXing's own
 * encoder, so both sides use the same code.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.ChecksumException;

import org.junit.Test;

import java.lang.reflect.Method;

public class ReedSolomonDecoderTest {
    private static final int[] DATA = {8, 453, 178, 121, 239, 900, 2, 17};

    /** DATA followed by 8 error-correction codewords made by ZXing's own PDF417 encoder (level 2). */
    private static int[] codeword() throws Exception {
        // The encoder class and method are not public, so reflection opens them; level 2 yields
        // 2^(2+1) = 8 error-correction codewords after the eight data codewords.
        Method ec = Class.forName("com.google.zxing.pdf417.encoder.PDF417ErrorCorrection")
                .getDeclaredMethod("generateErrorCorrection", CharSequence.class, int.class);
        ec.setAccessible(true);
        StringBuilder data = new StringBuilder();
        for (int d : DATA) {
            data.append((char) d);
        }
        String all = data + (String) ec.invoke(null, data, 2);
        int[] word = new int[all.length()];
        for (int i = 0; i < word.length; i++) {
            word[i] = all.charAt(i);
        }
        return word;
    }

    @Test
    public void correctsCorruptedCodewordInPlace() throws Exception {
        int[] sent = codeword();
        int[] received = sent.clone();
        assertEquals(0, new ReedSolomonDecoder().decode(received, 8, null));

        // Four wrong codewords out of sixteen is the most that eight error-correction codewords
        // can fix, since each error costs two.
        received[0] = 5;
        received[6] = 928;
        received[13] = 0;
        received[15] = (received[15] + 1) % 929;
        assertEquals(4, new ReedSolomonDecoder().decode(received, 8, null));
        assertArrayEquals(sent, received);
    }

    @Test(expected = ChecksumException.class)
    public void tooManyErrorsFail() throws Exception {
        int[] received = codeword();
        // i = 1, 3, 5, 7, 9, 11 corrupts six codewords, two more than can be corrected.
        for (int i = 1; i < 12; i += 2) {
            received[i] = (received[i] + 100) % 929;
        }
        new ReedSolomonDecoder().decode(received, 8, null);
    }

    @Test(expected = ChecksumException.class)
    public void nonzeroSyndromeWithoutLocatedErrorFails() throws Exception {
        // x - 9 = x - 3^2 vanishes at 3^2 only: the syndrome is nonzero, yet the locator stays 1
        new ReedSolomonDecoder().decode(new int[]{0, 0, 1, 920}, 2, null);
    }
}
