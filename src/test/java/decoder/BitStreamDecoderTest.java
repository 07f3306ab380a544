package decoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import org.junit.Test;

public class BitStreamDecoderTest {

    /** Bits written as in the GS1 general-purpose field encodation, spaces for readability. */
    private static String decode(String bits) throws Exception {
        BitArray row = new BitArray();
        for (char c : bits.replace(" ", "").toCharArray()) {
            row.appendBit(c == '1');
        }
        return new BitStreamDecoder(row).decode(new StringBuilder(), 0);
    }

    @Test
    public void decodesNumericAlphanumericAndIsoFieldsIntoAis() throws Exception {
        String bits = "0010011"           // numeric "10" (1*11 + 0 + 8)
                + " 0000"                  // latch to alphanumeric
                + " 100000 100001 111100"  // A B -
                + " 00110 00111"           // 1 2
                + " 00100"                 // latch to ISO 646
                + " 1011100"               // c
                + " 00100"                 // latch back to alphanumeric
                + " 111110 01111"          // / FNC1
                + " 000"                   // latch to numeric
                + " 0011010 0100100 0010101 0101010"; // 17 26 12 31
        assertEquals("(10)AB-12c/(17)261231", decode(bits));
    }

    @Test
    public void digitAfterNumericFnc1AndShortTailCarryOver() throws Exception {
        String bits = "0010011 0010101"    // 10 12
                + " 1110111"               // FNC1 1: the 1 starts the next field
                + " 1010111 1001011 0100001" // 72 61 23
                + " 0010";                 // tail: 1 then FNC1
        assertEquals("(10)12(17)261231", decode(bits));
    }

    @Test(expected = NotFoundException.class)
    public void fixedLengthAiCutShortIsRejected() throws Exception {
        decode("0011010 0100100"); // (17)26 needs six digits
    }
}
