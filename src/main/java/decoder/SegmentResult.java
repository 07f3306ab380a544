package decoder;

/** Outcome of one segment: finished (a field ended) or not, and the field when there is one. */
final class SegmentResult {
    private final DecodeResult decodeResult;
    private final boolean finished;

    SegmentResult(boolean finished) {
        this(null, finished);
    }

    SegmentResult(DecodeResult decodeResult, boolean finished) {
        this.decodeResult = decodeResult;
        this.finished = finished;
    }

    DecodeResult getDecodeResult() {
        return decodeResult;
    }

    boolean isFinished() {
        return finished;
    }
}
