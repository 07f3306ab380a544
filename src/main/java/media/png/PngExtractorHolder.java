package media.png;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Adapts one single-sample extractor for PNG to the Extractor interface, forwarding seek, init, read and sniff to it
 * unchanged.
 */
public final class PngExtractorHolder implements Extractor {

    // 35152 == 0x8950, the first two bytes of the PNG signature
    private final SingleSampleExtractor extractor =
            new SingleSampleExtractor(
                    35152,
                    2,
                    "image/png");

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    /**
     * The holder owns nothing of its own, so releasing has nothing to free.
     */
    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }
}
