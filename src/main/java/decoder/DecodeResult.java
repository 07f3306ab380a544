package decoder;

/**
 * Text decoded up to a position, with an optional digit that was read past the end of the field
 * and belongs to the next one.
 */
final class DecodeResult {
    private final int position;
    private final String text;
    private final int extraChar;
    private final boolean hasExtra;

    DecodeResult(int position, String text) {
        this.position = position;
        this.text = text;
        this.extraChar = 0;
        this.hasExtra = false;
    }

    DecodeResult(int position, String text, int extraChar) {
        this.position = position;
        this.text = text;
        this.extraChar = extraChar;
        this.hasExtra = true;
    }

    int getPosition() {
        return position;
    }

    String getText() {
        return text;
    }

    int getExtraChar() {
        return extraChar;
    }

    boolean hasExtra() {
        return hasExtra;
    }
}
