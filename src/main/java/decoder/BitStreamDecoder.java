/*
 * Turns a row of bits into text by reading codes of varying width. decode calls decodeFrom in a
 * loop; decodeFrom clears the builder, seeds it with any character carried over from the previous
 * pass and runs decodeSegments. decodeSegments picks the upper, lower or digit segment by the
 * reader's mode. Each segment either finishes with a DecodeResult or changes the mode and returns
 * unfinished. The canSwitchTo checks only peek at bits through readBits and source, and the decode
 * methods report where the next code starts, which the segments pass to reader.seek.
 */
package decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Decodes a BitArray into text one segment at a time, choosing the segment decoder from the reader's
 * mode. The text builder and the reader are fields, so every call works on shared state that
 * decodeFrom resets.
 */
final class BitStreamDecoder {
    /**
     * Holds the text of the current decodeFrom pass only; it is cleared at the start of each pass,
     * so the full output builds up in decode's baseResult and not here.
     */
    private final StringBuilder result = new StringBuilder();
    private final BitArray source;
    /**
     * Tracks both the bit position and the current mode; the segment methods move it, and the mode
     * decides which segment decodeSegments runs next.
     */
    private final BitReader reader = new BitReader();

    BitStreamDecoder(BitArray bitRow) {
        this.source = bitRow;
    }

    /**
     * Tries a 5-bit code first and widens to 6 bits. With 5 bits, 15 gives '$' and 5 to 14 give
     * digits, e.g. 7 gives 7 + 48 - 5 = 50, the character '2'. With 6 bits, 32 to 57 add 33, so 32
     * gives 'A', and 58 to 62 map to the punctuation below. The returned position is 5 or 6 bits
     * on.
     */
    private DecodedChar decodeAlphaChar(int position) {
        int b1 = readBits(position, 5);
        if (b1 == 15) {
            return new DecodedChar(position + 5, '$');
        } else if (b1 >= 5 && b1 < 15) {
            char newValue = (char) (b1 + 48 - 5);
            return new DecodedChar(position + 5, newValue);
        } else {
            int b2 = readBits(position, 6);
            if (b2 >= 32 && b2 < 58) {
                char newValue = (char) (b2 + 33);
                return new DecodedChar(position + 6, newValue);
            } else {
                char newValue;
                switch (b2) {
                    case 58:
                        newValue = '*';
                        return new DecodedChar(position + 6, newValue);
                    case 59:
                        newValue = ',';
                        return new DecodedChar(position + 6, newValue);
                    case 60:
                        newValue = '-';
                        return new DecodedChar(position + 6, newValue);
                    case 61:
                        newValue = '.';
                        return new DecodedChar(position + 6, newValue);
                    case 62:
                        newValue = '/';
                        return new DecodedChar(position + 6, newValue);
                    default:
                        throw new IllegalStateException("Decoding invalid alphanumeric value: " + b2);
                }
            }
        }
    }

    /**
     * Uses the same 5-bit digit and '$' codes as decodeAlphaChar, then 7 bits: 64 to 89 add 1, so
     * 64 gives 'A', and 90 to 115 add 7, so 90 gives 'a'. Anything else is read as 8 bits, where
     * 232 to 252 map to the characters below and other values throw FormatException. Each branch
     * returns the position just past the 5, 7 or 8 bits it used.
     */
    private DecodedChar decodeByteChar(int position) throws FormatException {
        char value;
        int b1 = readBits(position, 5);
        if (b1 == 15) {
            return new DecodedChar(position + 5, '$');
        } else if (b1 >= 5 && b1 < 15) {
            return new DecodedChar(position + 5, (char) (b1 + 48 - 5));
        } else {
            int b2 = readBits(position, 7);
            if (b2 >= 64 && b2 < 90) {
                value = (char) (b2 + 1);
                return new DecodedChar(position + 7, value);
            } else if (b2 >= 90 && b2 < 116) {
                value = (char) (b2 + 7);
                return new DecodedChar(position + 7, value);
            } else {
                char newValue;
                switch (readBits(position, 8)) {
                    case 232:
                        newValue = '!';
                        return new DecodedChar(position + 8, newValue);
                    case 233:
                        newValue = '\"';
                        return new DecodedChar(position + 8, newValue);
                    case 234:
                        newValue = '%';
                        return new DecodedChar(position + 8, newValue);
                    case 235:
                        newValue = '&';
                        return new DecodedChar(position + 8, newValue);
                    case 236:
                        newValue = '\'';
                        return new DecodedChar(position + 8, newValue);
                    case 237:
                        newValue = '(';
                        return new DecodedChar(position + 8, newValue);
                    case 238:
                        newValue = ')';
                        return new DecodedChar(position + 8, newValue);
                    case 239:
                        newValue = '*';
                        return new DecodedChar(position + 8, newValue);
                    case 240:
                        newValue = '+';
                        return new DecodedChar(position + 8, newValue);
                    case 241:
                        newValue = ',';
                        return new DecodedChar(position + 8, newValue);
                    case 242:
                        newValue = '-';
                        return new DecodedChar(position + 8, newValue);
                    case 243:
                        newValue = '.';
                        return new DecodedChar(position + 8, newValue);
                    case 244:
                        newValue = '/';
                        return new DecodedChar(position + 8, newValue);
                    case 245:
                        newValue = ':';
                        return new DecodedChar(position + 8, newValue);
                    case 246:
                        newValue = ';';
                        return new DecodedChar(position + 8, newValue);
                    case 247:
                        newValue = '<';
                        return new DecodedChar(position + 8, newValue);
                    case 248:
                        newValue = '=';
                        return new DecodedChar(position + 8, newValue);
                    case 249:
                        newValue = '>';
                        return new DecodedChar(position + 8, newValue);
                    case 250:
                        newValue = '?';
                        return new DecodedChar(position + 8, newValue);
                    case 251:
                        newValue = '_';
                        return new DecodedChar(position + 8, newValue);
                    case 252:
                        newValue = ' ';
                        return new DecodedChar(position + 8, newValue);
                    default:
                        throw FormatException.getFormatInstance();
                }
            }
        }
    }

    /**
     * A full block is 7 bits; the value minus 8 is split by 11 into two values, so a block of 100
     * gives 92, which splits into 8 and 4.
     */
    private BlockResult readSegmentHeader(int position) throws FormatException {
        if (position + 7 > source.getSize()) {
            // Fewer than 7 bits remain, so only 4 are read and the block consumes the rest of the
            // row. A 0 yields 10 for both values, and any other v yields v - 1 and 10, e.g. 5
            // gives 4 and 10. canSwitchToNumeric makes sure at least 4 bits are left here.
            int lastValue = readBits(position, 4);
            return lastValue == 0 ? new BlockResult(source.getSize(), 10, 10) :
                    new BlockResult(source.getSize(), lastValue - 1, 10);
        }

        int rawValue = readBits(position, 7) - 8;
        int upperValue = rawValue / 11;
        int lowerValue = rawValue % 11;

        return new BlockResult(position + 7, upperValue, lowerValue);
    }

    /**
     * True only for three clear bits at position; with fewer than three bits left it returns
     * false, so a short tail never counts.
     */
    private boolean hasTerminator(int position) {
        if (position + 3 > source.getSize()) {
            return false;
        }
        for (int i = position; i < position + 3; i++) {
            if (source.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks for 0,0,1,0,0 but stops checking at the row's end, so a truncated tail passes if its
     * bits match so far; with only 0,0 left it returns true. At least one bit must remain.
     */
    private boolean canSwitchToPunct(int position) {
        if (position + 1 > source.getSize()) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            if (i + position >= source.getSize()) {
                break;
            } else if (i == 2) {
                if (!source.get(position + 2)) {
                    return false;
                }
            } else if (source.get(position + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for four clear bits under the same truncation rule: bits past the end are not checked,
     * so a tail of one to three zero bits also passes.
     */
    private boolean canSwitchToDigit(int position) {
        if (position + 1 > source.getSize()) {
            return false;
        }

        for (int i = 0; i < 4; i++) {
            if (i + position >= source.getSize()) {
                break;
            } else if (source.get(position + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Needs 5 bits; a 5-bit value of 5 to 15 is accepted at once, otherwise 6 bits must remain and
     * 16 to 62 are accepted. decodeUpperSegment calls decodeAlphaChar only after this returns
     * true.
     */
    private boolean canSwitchToAlpha(int position) {
        if (position + 5 > source.getSize()) {
            return false;
        }

        int b1 = readBits(position, 5);
        if (b1 >= 5 && b1 < 16) {
            return true;
        } else if (position + 6 > source.getSize()) {
            return false;
        } else {
            int b2 = readBits(position, 6);
            return b2 >= 16 && b2 < 63;
        }
    }

    /**
     * Mirrors canSwitchToAlpha at three widths, each needing that many bits left: 5 bits in 5 to
     * 15, 7 bits in 64 to 115, and 8 bits in 232 to 252. These are exactly the ranges
     * decodeByteChar decodes.
     */
    private boolean canSwitchToByte(int position) {
        if (position + 5 > source.getSize()) {
            return false;
        }

        int b1 = readBits(position, 5);
        if (b1 >= 5 && b1 < 16) {
            return true;
        } else if (position + 7 > source.getSize()) {
            return false;
        } else {
            int b2 = readBits(position, 7);
            if (b2 >= 64 && b2 < 116) {
                return true;
            } else if (position + 8 > source.getSize()) {
                return false;
            } else {
                int b3 = readBits(position, 8);
                return b3 >= 232 && b3 < 253;
            }
        }
    }

    /**
     * With fewer than 7 bits left, it accepts any remainder of at least 4 bits, since
     * readSegmentHeader then reads only 4. Otherwise it accepts unless the first four bits are all
     * zero; that case falls to decodeDigitSegment's canSwitchToDigit branch.
     */
    private boolean canSwitchToNumeric(int position) {
        if (position + 7 > source.getSize()) {
            return position + 4 <= source.getSize();
        }
        for (int i = position; i < position + 3; i++) {
            if (source.get(i)) {
                return true;
            }
        }
        return source.get(position + 3);
    }

    /**
     * Decodes alpha characters until one reports its end or no alpha code fits. On the first
     * misfit, three zero bits switch to punct mode and the 0,0,1,0,0 pattern switches to lower
     * mode. Either way the segment returns unfinished, and decodeSegments picks the next mode.
     */
    private SegmentResult decodeUpperSegment() {
        while (true) {
            if (this.canSwitchToAlpha(reader.position())) {
                DecodedChar decodedChar = this.decodeAlphaChar(reader.position());
                // The reader moves past the code before the end check, so an end character is
                // still consumed.
                reader.seek(decodedChar.getNextPosition());

                if (decodedChar.isEnd()) {
                    break;
                }

                result.append(decodedChar.getValue());
            } else {
                if (this.hasTerminator(reader.position())) {
                    reader.skipBits(3);
                    reader.setModePunct();
                } else if (this.canSwitchToPunct(reader.position())) {
                    // Clamps to the end when the pattern was truncated, so the position never
                    // passes source.getSize().
                    if (reader.position() + 5 < source.getSize()) {
                        reader.skipBits(5);
                    } else {
                        reader.seek(source.getSize());
                    }
                    reader.setModeLower();
                }
                // Returning unfinished lets decodeSegments continue in the new mode, but only if
                // the reader moved; when nothing matched and nothing was skipped, the position is
                // unchanged and the pass ends.
                return new SegmentResult(false);
            }
        }
        // Here result is a local DecodeResult that shadows the builder field, which is why the
        // text is read through this.result.
        DecodeResult result = new DecodeResult(reader.position(), this.result.toString());
        return new SegmentResult(result, true);
    }

    /**
     * Same structure as decodeUpperSegment, but with byte characters, and the 0,0,1,0,0 pattern
     * switches back to upper mode.
     */
    private SegmentResult decodeLowerSegment() throws FormatException {
        while (true) {
            if (this.canSwitchToByte(reader.position())) {
                DecodedChar decodedChar = this.decodeByteChar(reader.position());
                reader.seek(decodedChar.getNextPosition());
                if (decodedChar.isEnd()) {
                    break;
                }

                this.result.append(decodedChar.getValue());
            } else {
                if (this.hasTerminator(reader.position())) {
                    reader.skipBits(3);
                    reader.setModePunct();
                } else if (this.canSwitchToPunct(reader.position())) {
                    if (reader.position() + 5 < source.getSize()) {
                        reader.skipBits(5);
                    } else {
                        reader.seek(source.getSize());
                    }
                    reader.setModeUpper();
                }
                return new SegmentResult(false);
            }
        }
        DecodeResult result = new DecodeResult(reader.position(), this.result.toString());
        return new SegmentResult(result, true);
    }

    /**
     * Each header yields up to two characters. For a terminator block, the second character
     * travels as the result's extra value instead of being appended, unless the block ends after
     * the first. Four zero bits switch to upper mode and are skipped.
     */
    private SegmentResult decodeDigitSegment() throws FormatException {
        while (true) {
            if (this.canSwitchToNumeric(reader.position())) {
                // Reads one block of up to two values and moves past it; in the short-tail case
                // the block ends at source.getSize(), so the reader lands on the end of the row.
                BlockResult block = this.readSegmentHeader(reader.position());
                reader.seek(block.getNextPosition());

                DecodeResult result;
                if (block.isTerminator()) {
                    if (block.endsAfterFirst()) {
                        result = new DecodeResult(reader.position(), this.result.toString());
                    } else {
                        // decode turns this extra character into leftChar, so it heads the text of
                        // the next pass.
                        result = new DecodeResult(reader.position(), this.result.toString(),
                                block.getSecondChar());
                    }
                    return new SegmentResult(result, true);
                }

                // An ordinary block appends its first value and, unless it ends after the first,
                // its second, and the loop then reads the next block.
                this.result.append(block.getFirstChar());
                if (block.endsAfterFirst()) {
                    result = new DecodeResult(reader.position(), this.result.toString());
                    return new SegmentResult(result, true);
                }
                this.result.append(block.getSecondChar());
            } else {
                if (this.canSwitchToDigit(reader.position())) {
                    // The four zero bits are consumed, so the position moves and decodeSegments
                    // carries on with the newly set mode instead of ending the pass.
                    reader.setModeUpper();
                    reader.skipBits(4);
                }
                return new SegmentResult(false);
            }
        }
    }

    /**
     * Runs decodeFrom repeatedly from startPos, appends each pass's translated text to baseResult,
     * and passes any extra character into the next pass as leftChar. It stops when a pass ends at
     * the position it began from, after that pass's text has been appended. The returned string
     * includes whatever baseResult held on entry.
     */
    String decode(StringBuilder baseResult, int startPos) throws NotFoundException, FormatException {
        String leftChar = null;
        while (true) {
            DecodeResult result = this.decodeFrom(startPos, leftChar);
            String newSNString = TextTranslator.translate(result.getText());
            // A null from TextTranslator is skipped, so that pass adds nothing to baseResult.
            if (newSNString != null) {
                baseResult.append(newSNString);
            }

            leftChar = result.hasExtra() ? String.valueOf(result.getExtraChar()) : null;

            if (startPos == result.getPosition()) {
                break;
            }
            startPos = result.getPosition();
        }

        return baseResult.toString();
    }

    /**
     * Starts a fresh pass at startPos: it clears the text builder, puts leftChar first if present
     * and seeks the reader. The returned position comes from the reader after decodeSegments, and
     * the text is the whole builder, leftChar included. An extra character is kept only when the
     * segment result has one; a null segment result gives plain text and position.
     */
    DecodeResult decodeFrom(int startPos, String leftChar) throws FormatException {
        result.setLength(0);
        if (leftChar != null) {
            result.append(leftChar);
        }
        reader.seek(startPos);

        DecodeResult result = this.decodeSegments();
        return result != null && result.hasExtra() ?
            new DecodeResult(
                reader.position(),
                this.result.toString(),
                result.getExtraChar()
            ) : new DecodeResult(reader.position(), this.result.toString());
    }

    /**
     * Reads bitCount bits from start as an unsigned number with the first bit most significant,
     * e.g. bits 1,0,1 give 4 + 1 = 5. The shift parses as 1 << (bitCount - i - 1) because
     * subtraction binds tighter than shift. Callers in this class pass at most 8 bits.
     */
    static int readBitsFrom(BitArray row, int start, int bitCount) {
        int value = 0;

        for (int i = 0; i < bitCount; i++) {
            if (row.get(start + i)) {
                value |= 1 << bitCount - i - 1;
            }
        }
        return value;
    }

    int readBits(int start, int bitCount) {
        return readBitsFrom(this.source, start, bitCount);
    }

    /**
     * Runs decodeUpperSegment in upper mode, decodeLowerSegment in lower mode and
     * decodeDigitSegment in any other mode, and returns the DecodeResult of the last segment run;
     * decodeFrom checks that result for null.
     */
    private DecodeResult decodeSegments() throws FormatException {
        while (true) {
            // Captured before the segment runs because every segment moves the shared reader, and
            // the comparison below uses it to detect a pass that made no progress.
            int previousPosition = reader.position();
            boolean ended;
            SegmentResult segmentResult;

            if (reader.isUpperMode()) {
                segmentResult = this.decodeUpperSegment();
                ended = segmentResult.isFinished();
            } else if (reader.isLowerMode()) {
                segmentResult = this.decodeLowerSegment();
                ended = segmentResult.isFinished();
            } else {
                segmentResult = this.decodeDigitSegment();
                ended = segmentResult.isFinished();
            }

            // Keep going only while bits are consumed and no segment has finished.
            if (previousPosition != reader.position() && !ended) {
                continue;
            }
            return segmentResult.getDecodeResult();
        }
    }
}
