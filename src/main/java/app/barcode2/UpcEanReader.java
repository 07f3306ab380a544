package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Map;

/**
 * Row decoding shared by the UPC/EAN readers: start guard with its quiet zone, the subclass's
 * digits, the end guard (found by {@link #findStartGuard} from where the digits stopped), the
 * quiet zone after it, and the check digit.
 */
public abstract class UpcEanReader extends OneDReader {

    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Bar, space, bar of one module each. */
    static final int[] START_END_PATTERN = {1, 1, 1};

    /** Space/bar/space/bar widths of the odd-parity (L) digits 0..9. */
    static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

    /** L patterns at 0..9, then the even-parity (G) forms, which are the L widths reversed. */
    static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            int[] l = L_PATTERNS[i];
            L_AND_G_PATTERNS[i] = l;
            L_AND_G_PATTERNS[i + 10] = new int[]{l[3], l[2], l[1], l[0]};
        }
    }

    protected abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException;

    abstract BarcodeFormat getBarcodeFormat();

    /** Finds the end guard, searching from the offset where the digits ended. */
    protected int[] findStartGuard(BitArray row, int rowNumber) throws NotFoundException {
        return findGuardPattern(row, rowNumber, false, START_END_PATTERN);
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        int[] startRange = findStartGuardPattern(row);
        StringBuilder text = new StringBuilder(20);
        int endStart = decodeMiddle(row, startRange, text);
        int[] endRange = findStartGuard(row, endStart);
        // The quiet zone after the end guard must be at least as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String s = text.toString();
        if (s.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!checkChecksum(s)) {
            throw ChecksumException.getChecksumInstance();
        }
        float left = (startRange[0] + startRange[1]) / 2.0f;
        float right = (endRange[0] + endRange[1]) / 2.0f;
        return new Result(s, null,
                new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)},
                getBarcodeFormat());
    }

    /**
     * Standard UPC/EAN check: from the right, data digits weigh 3, 1, 3, ...; the weighted sum plus
     * the last digit must be a multiple of 10.
     */
    protected boolean checkChecksum(String s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 1; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += (length - 1 - i) % 2 == 1 ? 3 * digit : digit;
        }
        return sum % 10 == 0;
    }

    /** The first bar-space-bar guard preceded by white at least as wide as itself. */
    static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        int next = 0;
        while (true) {
            int[] range = findGuardPattern(row, next, false, START_END_PATTERN);
            int start = range[0];
            next = range[1];
            int quietStart = start - (next - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
        }
    }

    /**
     * Slides a window of pattern.length runs along the row from rowOffset, the first run white
     * when whiteFirst, and returns {start, end} of the first window matching pattern.
     */
    static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern)
            throws NotFoundException {
        int[] counters = new int[pattern.length];
        int width = row.getSize();
        int x = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int patternStart = x;
        int position = 0;
        boolean white = whiteFirst;
        for (; x < width; x++) {
            if (row.get(x) != white) {
                counters[position]++;
                continue;
            }
            if (position == counters.length - 1) {
                if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                // Drop the first two runs and keep looking.
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, counters.length - 2);
                counters[counters.length - 2] = 0;
                counters[counters.length - 1] = 0;
                position--;
            } else {
                position++;
            }
            counters[position] = 1;
            white = !white;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /** Reads four runs at rowOffset into counters and returns the index of the closest pattern. */
    static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
            throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float best = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < best) {
                best = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return bestMatch;
    }
}
