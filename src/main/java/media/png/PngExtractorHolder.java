package media.png;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PngExtractor;
import extractor.PositionHolder;

import java.io.IOException;

/**
 * Adapts one PngExtractor to the Extractor interface, forwarding seek, init, read and sniff to it
 * unchanged.
 */
public final class PngExtractorHolder implements Extractor {

    // 35152 == 0x8950, the first two bytes of the PNG signature
    private final PngExtractor extractor =
            new PngExtractor(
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
