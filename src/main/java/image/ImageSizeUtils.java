package image;

import android.graphics.Point;

/**
 * The size to request an image of a URL at. The image URLs of this app carry no size, so it is
 * the width and height asked for (-1 keeps the image's own size).
 */
public final class ImageSizeUtils {

    private ImageSizeUtils() {
    }

    public static Point getImageSize(String url, int width, int height) {
        return new Point(width, height);
    }
}
