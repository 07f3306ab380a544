/*
 * Copies a BitMatrix into an ARGB pixel array centred in a border, then binarizes it with
 * HybridBinarizer so a ZXing reader can decode it.
 */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

/** Test helper: turns a symbol drawn by a ZXing writer into an image with a white margin. */
public final class SymbolImages {
    private SymbolImages() {
    }

    public static BinaryBitmap image(BitMatrix symbol, int margin) {
        int w = symbol.getWidth() + 2 * margin;
        int h = symbol.getHeight() + 2 * margin;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels in the margin are white; inside it, bit (x - margin, y - margin) decides.
                // With margin 20, pixel (20, 20) reads symbol bit (0, 0).
                boolean black = x >= margin && y >= margin && x < w - margin && y < h - margin
                        && symbol.get(x - margin, y - margin);
                // Fully opaque black or fully opaque white ARGB values.
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }
}
