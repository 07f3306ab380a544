package decoder;

/** One character read from the stream, and where the next one starts. '$' stands for FNC1. */
final class DecodedChar {
    static final char FNC1 = '$';

    private final int nextPosition;
    private final char value;

    DecodedChar(int nextPosition, char value) {
        this.nextPosition = nextPosition;
        this.value = value;
    }

    int getNextPosition() {
        return nextPosition;
    }

    char getValue() {
        return value;
    }

    /** FNC1 ends the current field. */
    boolean isEnd() {
        return value == FNC1;
    }
}
