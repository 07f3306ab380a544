/*
 * Decodes PDF417 barcodes from a binarized image with the ZXing detector and scanning decoder, and
 * keeps no state between calls. decodeAll runs detection once. For each group of eight points it
 * gets back, it estimates a codeword width range, decodes the symbol bounded by points 4 to 7, and
 * packs the text, raw bytes, points and metadata into a Result. decode asks for a single symbol
 * and returns the first result.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {
    private static Result[] decodeAll(
            BinaryBitmap image,
            Map<DecodeHintType, ?> hints,
            boolean multiple
    ) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();
        PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : detectorResult.getPoints()) {
            // An exception from detection, or from decoding any one point group, leaves decodeAll
            // at once, so no partial list is returned.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(
                    detectorResult.getBits(), points[4], points[5], points[6], points[7],
                    minCodewordWidth(points),
                    maxCodewordWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            PDF417ResultMetadata pdf417ResultMetadata =
                    (PDF417ResultMetadata) decoderResult.getOther();
            // A null extra-metadata object is skipped, so no entry is stored for it.
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return results.toArray(new Result[results.size()]);
    }

    /**
     * Upper bound for the codeword width: the largest of four horizontal point distances. Two of
     * them are scaled by 17/18 in integer math, multiplying first, so 35 becomes 595/18 = 33. A
     * missing point gives 0, which never raises the maximum.
     */
    private static int maxCodewordWidth(ResultPoint[] p) {
        return Math.max(
                Math.max(distanceOrZero(p[0], p[4]), distanceOrZero(p[6], p[2]) * 17 / 18),
                Math.max(distanceOrZero(p[1], p[5]), distanceOrZero(p[7], p[3]) * 17 / 18));
    }

    /**
     * Lower bound taken over the same four distances. For the two unscaled pairs, a missing point
     * yields Integer.MAX_VALUE, so that pair never becomes the minimum.
     */
    private static int minCodewordWidth(ResultPoint[] p) {
        return Math.min(
                Math.min(distanceOrMax(p[0], p[4]), distanceOrMax(p[6], p[2]) * 17 / 18),
                Math.min(distanceOrMax(p[1], p[5]), distanceOrMax(p[7], p[3]) * 17 / 18));
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        Result[] result = decodeAll(image, hints, false);
        // An empty or null-led result array is reported as not found rather than indexed past its
        // end.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return result[0];
    }

    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    /**
     * Only the x difference counts, truncated toward zero by the cast, so 3.9 becomes 3.
     */
    private static int distanceOrZero(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return 0;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }

    private static int distanceOrMax(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }
}
