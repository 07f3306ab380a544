package decoder;

/**
 * Position and encodation mode of a BitStreamDecoder. Upper mode is the alphanumeric set
 * (upper-case letters), lower mode the ISO/IEC 646 set (with lower-case letters), and punct mode
 * the numeric set, which is where a stream starts.
 */
final class BitReader {
    private static final int PUNCT = 0;
    private static final int UPPER = 1;
    private static final int LOWER = 2;

    private int position;
    private int mode = PUNCT;

    int position() {
        return position;
    }

    void seek(int position) {
        this.position = position;
    }

    void skipBits(int count) {
        position += count;
    }

    void setModePunct() {
        mode = PUNCT;
    }

    void setModeUpper() {
        mode = UPPER;
    }

    void setModeLower() {
        mode = LOWER;
    }

    boolean isUpperMode() {
        return mode == UPPER;
    }

    boolean isLowerMode() {
        return mode == LOWER;
    }
}
