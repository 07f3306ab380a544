package decoder;

import com.google.zxing.FormatException;

/** Two digits read from one numeric block; the value 10 stands for FNC1. */
final class BlockResult {
    static final int FNC1 = 10;

    private final int nextPosition;
    private final int first;
    private final int second;

    BlockResult(int nextPosition, int first, int second) throws FormatException {
        if (first < 0 || first > FNC1 || second < 0 || second > FNC1) {
            throw FormatException.getFormatInstance();
        }
        this.nextPosition = nextPosition;
        this.first = first;
        this.second = second;
    }

    int getNextPosition() {
        return nextPosition;
    }

    int getFirstChar() {
        return first;
    }

    int getSecondChar() {
        return second;
    }

    /** The first digit is FNC1: the field ended before this block. */
    boolean isTerminator() {
        return first == FNC1;
    }

    /** The second digit is FNC1: the field ends after the first digit. */
    boolean endsAfterFirst() {
        return second == FNC1;
    }
}
