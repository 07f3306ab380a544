package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * <p>Implements decoding of the UPC-E format.</p>
 */
public final class UpceReader extends UpcEanReader {

    /**
     * The pattern that marks the middle, and end, of a UPC-E pattern.
     * There is no "second half" to a UPC-E barcode.
     */
    private static final int[] startEndPattern = {1, 1, 1, 1, 1, 1};

    // The number system digit (row) and the check digit (column) of a UPC-E barcode
    // are represented by the parities used to encode its six middle digits.
    // Each entry is a bit pattern using odd parity as 0 and even parity as 1,
    // with the first of the six digits in the highest bit.
    static final int[][] parityPatterns = {
          {      0x38,       0x34,       0x32,       0x31,       0x2C,
                 0x26,       0x23,       0x2A,       0x29,       0x25},
          {      0x07,       0x0B,       0x0D,       0x0E,       0x13,
                 0x19,       0x1C,       0x15,       0x16,       0x1A}};

    /**
     * Reused by every decodeMiddle call instead of being allocated per row, so one instance must
     * not decode on two threads at once.
     */
    private final int[] counters;

    public UpceReader() {
        counters = new int[4];
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        // The shared array still holds widths from the previous call, so it is cleared first.
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            // Indices 10 and above are the even-parity (G) forms of the same digits, so the
            // remainder gives the digit.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                // Moves past the four bar and space widths just read.
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit goes to bit 5, matching the layout of parityPatterns. Even
                // parity on the first three digits gives 0x38, which means number system 0 and
                // check digit 0.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        appendParityAndCheck(result, lgPatternFound);

        return rowOffset;
    }

    /**
     * Prepends the number system digit and appends the check digit, giving eight characters.
     * Throws when no parity entry matches.
     */
    private static void appendParityAndCheck(StringBuilder result, int lgPatternFound) throws
                                                                                           NotFoundException {

        for (int d = 0; d <= 1; d++) {
            for (int p = 0; p < 10; p++) {
                if (lgPatternFound == parityPatterns[d][p]) {
                    result.insert(0, (char) ('0' + d));
                    result.append((char) ('0' + p));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    protected boolean checkChecksum(String s) throws FormatException {
        // The UPC-E check digit is verified against the expanded UPC-A value.
        return super.checkChecksum(expandUpcE(s));
    }

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upcE UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String expandUpcE(String upcE) {
        // Expects at least seven digits: the number system digit plus six digits. The check digit
        // is optional.
        char[] upcE2 = new char[6];
        upcE.getChars(1, 7, upcE2, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upcE.charAt(0));
        char lastChar = upcE2[5];
        // The sixth digit decides where the zeros go. For example, "01234505" becomes
        // "012000003455".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upcE2, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upcE2, 2, 3);
                break;
            case '3':
                result.append(upcE2, 0, 3);
                result.append("00000");
                result.append(upcE2, 3, 2);
                break;
            case '4':
                result.append(upcE2, 0, 4);
                result.append("00000");
                result.append(upcE2[4]);
                break;
            default:
                result.append(upcE2, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upcE.length() >= 8) {
            result.append(upcE.charAt(7));
        }
        return result.toString();
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    protected int[] findStartGuard(BitArray row, int rowNumber) throws NotFoundException {
        return UpcEanReader.findGuardPattern(row, rowNumber, true, startEndPattern);
    }

}
