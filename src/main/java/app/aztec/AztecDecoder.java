/*
 * Error-corrects the byte codewords read from a BitGrid and hands only the data bytes to
 * BitStreamParser. A 20-byte header block is corrected first. The low nibble of its first byte
 * then picks the layer case, which sets the sizes of the remaining block. That block is corrected
 * as two interleaved halves before the data is joined and parsed.
 */
package app.aztec;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

import app.galois.CorrectionException;
import app.galois.ErrorCorrector;
import app.galois.GaloisField;

import barcode.BitGrid;
import barcode.DecoderResult;

import java.util.Map;

public final class AztecDecoder {
    private final ErrorCorrector decoder = new ErrorCorrector(GaloisField.CODEWORD_FIELD);

    /**
     * With start2Old 0, every byte from start forms one block. With 1 or 2, only the even or odd
     * offsets from start are taken and the ECC count is halved: 84 data plus 40 ECC gives 62
     * values with 20 ECC each. Only data positions are written back.
     */
    private void correctErrors(byte[] codewords, int start,int dataCodewords, int eccCodewords,  int start2Old) throws ChecksumException {
        int dataSize = dataCodewords + eccCodewords;
        int skipOffset = start2Old == 0 ? 1 : 2;
        int modNum = start2Old -1;
        int[] blocks = new int[dataSize / skipOffset];
        for (int i = 0; i < dataSize; i++) {
            if (start2Old == 0 || i % 2 == modNum) {
                blocks[i / skipOffset] = codewords[i + start] & 0xFF;
            }
        }
        try {
            decoder.correct(blocks, eccCodewords / skipOffset);
        } catch (CorrectionException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCodewords; i++) {
            if (start2Old == 0 || i % 2 == modNum) {
                codewords[i + start] = (byte) blocks[i / skipOffset];
            }
        }
    }

    public DecoderResult decode(BitGrid ddData, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        byte[] rawBytes = new MatrixBitExtractor(ddData).readCodewords();
        correctErrors(rawBytes, 0, 10, 10,   0);
        // This is read only after the header block is corrected, so the layer count comes from
        // repaired bytes.
        int layers = rawBytes[0] & 0x0F;
        byte[] correctedBytes;
        switch (layers) {
            case 2:
            case 3:
            case 4:
                correctErrors(rawBytes, 20, 84, 40,  1);
                correctErrors(rawBytes, 20, 84, 40, 2);
                correctedBytes = new byte[94];
                break;
            case 5:
                correctErrors(rawBytes, 20, 68, 56,  1);
                correctErrors(rawBytes, 20, 68, 56, 2);
                correctedBytes = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        // The header ECC bytes 10 to 19 are dropped: 10 + 84 = 94 bytes, or 10 + 68 = 78.
        System.arraycopy(rawBytes, 0, correctedBytes, 0, 10);
        System.arraycopy(rawBytes, 20, correctedBytes, 10, correctedBytes.length - 10);

        return BitStreamParser.parse(correctedBytes, layers);
    }
}
