/*
 * Locates black content in a BitMatrix by growing a box until it is bordered by white. detect
 * starts from the box set by the constructor and pushes its right, bottom, left and top edges
 * outward until each edge lies on an all-white line; it fails if any edge runs off the image. It
 * then walks short diagonals inward from each corner of the final box to find the nearest black
 * pixel, and expandCorners shifts those four hits by one pixel and returns them.
 */
package app.qrcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class WhiteRectangleDetector {

    private final BitMatrix image;
    private final int height;
    private final int width;
    /**
     * Inclusive starting edges of the box; detect copies them into locals, so every call starts
     * from the same box.
     */
    private final int leftInit;
    private final int rightInit;
    private final int downInit;
    private final int upInit;

    /**
     * @param image barcode image to find a rectangle in
     * @throws NotFoundException if image is too small to accommodate the initial size
     */
    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        // Starts from a 10-pixel box around the image centre, so a 100x80 image gives columns 45
        // to 55 and rows 35 to 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }
    public ResultPoint[] detect() throws NotFoundException {
        int left = leftInit;
        int right = rightInit;
        int up = upInit;
        int down = downInit;
        boolean sizeExceeded = false;
        // Starts true so the outer loop runs at least once; each pass clears it, and any side that
        // moves across a black line sets it again.
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnBorder = false;

        // These per-side flags persist across passes: once a side has met black, later passes stop
        // that side at its first white line instead of searching further outward.
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;

        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;

            // .....
            // .   |
            // .....
            boolean rightBorderNotWhite = true;
            // 右边缘
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                // Checks column right over rows up to down, inclusive. Until this side has met
                // black, it keeps moving right through white columns; after that, a white column
                // ends the loop with right resting on it.
                rightBorderNotWhite = containsBlackInRange(up, down, right, false);
                if (rightBorderNotWhite) {
                    atLeastOneBlackPointFoundOnRight = true;
                    aBlackPointFoundOnBorder = true;
                    right++;
                } else {
                    // 未找到，右移
                    if (!atLeastOneBlackPointFoundOnRight) {
                        right++;
                    }
                }
            }
            // 靠右边了
            if (right >= width) {
                // Reaching the image edge on any side means no all-white border line was found
                // there, so detect fails.
                sizeExceeded = true;
                break;
            }

            // .....
            // .   .
            // .___.
            boolean bottomBorderNotWhite = true;
            // 下边缘
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < height) {
                // The bottom row is scanned across the right edge just found. Within a pass, the
                // sides are always handled in the order right, bottom, left, top.
                bottomBorderNotWhite = containsBlackInRange(left, right, down, true);
                if (bottomBorderNotWhite) {
                    atLeastOneBlackPointFoundOnBottom = true;
                    aBlackPointFoundOnBorder = true;
                    down++;
                } else {
                    // 未找到，下移
                    if (!atLeastOneBlackPointFoundOnBottom) {
                        down++;
                    }
                }
            }
            // 太靠下了
            if (down >= height) {
                sizeExceeded = true;
                break;
            }

            // .....
            // |   .
            // .....
            boolean leftBorderNotWhite = true;
            // 左边缘
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackInRange(up, down, left, false);
                if (leftBorderNotWhite) {
                    atLeastOneBlackPointFoundOnLeft = true;
                    aBlackPointFoundOnBorder = true;
                    left--;
                } else {
                    // 未找到，左移
                    if (!atLeastOneBlackPointFoundOnLeft) {
                        left--;
                    }
                }
            }
            // 太靠左了
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // .___.
            // .   .
            // .....
            boolean topBorderNotWhite = true;
            // 上边缘
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
                topBorderNotWhite = containsBlackInRange(left, right, up, true);
                if (topBorderNotWhite) {
                    atLeastOneBlackPointFoundOnTop = true;
                    aBlackPointFoundOnBorder = true;
                    up--;
                } else {
                    // 未找到，上移
                    if (!atLeastOneBlackPointFoundOnTop) {
                        up--;
                    }
                }
            }
            // 太靠上了
            if (up < 0) {
                sizeExceeded = true;
                break;
            }

            if (aBlackPointFoundOnBorder) {
                atLeastOneBlackPointFoundOnBorder = true;
            }
        }

        // Fails if a side ran off the image, or if no pass ever moved a side across black.
        if (sizeExceeded || !atLeastOneBlackPointFoundOnBorder) {
            throw NotFoundException.getNotFoundInstance();
        }

        // 下面是计算4个角

        int maxSize = right - left;

        // maxSize, the final box width, caps each corner search. Each search tries diagonals of
        // growing length i, cutting across one corner of the box, until one of them hits a black
        // pixel.
        ResultPoint bottom, top, middle, topLeft;

        bottom = null;
        // Searches next to the lower-left corner (left, down); the next three loops do the same at
        // the upper-left, upper-right and lower-right corners.
        for (int i = 1; bottom == null && i < maxSize; i++) {
            bottom = findBlackOnLine(left, down - i, left + i, down);
        }
        // 太小了
        if (bottom == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        top = null;
        for (int i = 1; top == null && i < maxSize; i++) {
            top = findBlackOnLine(left, up + i, left + i, up);
        }
        // 太小了
        if (top == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        topLeft = null;
        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findBlackOnLine(right, up + i, right - i, up);
        }
        // 太小了
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        middle = null;
        for (int i = 1; middle == null && i < maxSize; i++) {
            middle = findBlackOnLine(right, down - i, right - i, down);
        }
        // 太小了
        if (middle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return expandCorners(middle, bottom, topLeft, top);
    }

    /**
     * 固定一个坐标，检查该行或该列在给定范围内有没有黑点
     *
     * @param x    范围起点
     * @param from 范围终点（含）
     * @param to   固定的坐标
     * @param y    true 时固定行、沿 x 方向扫描；false 时固定列、沿 y 方向扫描
     * @return 范围内是否有黑点
     */
    private boolean containsBlackInRange(int x, int from, int to, boolean y) {
        if (y) {
            // 行固定，左右扫描
            for (int i = x; i <= from; i++) {
                // BitMatrix.get takes (column, row), so the fixed value is passed as the row here
                // and as the column in the loop below.
                if (image.get(i, to)) {
                    return true;
                }
            }
        } else {
            // 列固定，上下扫描
            for (int i = x; i <= from; i++) {
                if (image.get(to, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Attempts to locate a blackPixel on the line formed by (xInit, yInit) and (xFinal, yFinal).
     * Starts from (xInit, yInit). Returns null if none is found.
     */
    private ResultPoint findBlackOnLine(float xInit, float yInit, float xFinal, float yFinal) {
        // n is the rounded line length and sets the number of samples, and the end point itself is
        // never sampled. From (10, 49) to (11, 50), n = 1 and only (10, 49) is checked. From (10,
        // 48) to (12, 50), the length 2.83 gives n = 3 and steps of 0.67, sampling (10, 48), (11,
        // 49) and (11, 49).
        int n = MathUtils.round(MathUtils.distance(xInit, yInit, xFinal, yFinal));
        float dx = (xFinal - xInit) / n;
        float dy = (yFinal - yInit) / n;
        int x;
        int y;
        int xtmp, ytmp;
        for (int i = 0; i < n; i++) {
            xtmp = MathUtils.round(xInit + dx * i);
            x = xtmp;
            ytmp = MathUtils.round(yInit + dy * i);
            y = ytmp;
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        // A null result makes the caller try the next, longer diagonal.
        return null;
    }

    /**
     * Shifts each found corner by one pixel; the directions depend on which half of the image
     * the first point lies in.
     */
    private ResultPoint[] expandCorners(ResultPoint d, ResultPoint a,
                                        ResultPoint b, ResultPoint c) {

        float dx, dy, b3_x, b3_y, c4_x, c4_y, a2_x, a2_y;

        // detect passes the lower-right hit as d, the lower-left as a, the upper-right as b and
        // the upper-left as c.
        dx = d.getX();
        dy = d.getY();
        b3_x = b.getX();
        b3_y = b.getY();
        c4_x = c.getX();
        c4_y = c.getY();
        a2_x = a.getX();
        a2_y = a.getY();
        // 中心点在左边
        if (dx < width / 2.0f) {
            return new ResultPoint[] {
                    new ResultPoint(c4_x - 1, c4_y + 1),
                    new ResultPoint(a2_x + 1, a2_y + 1),
                    new ResultPoint(b3_x - 1, b3_y - 1),
                    new ResultPoint(dx + 1, dy - 1)};
        } else {
            return new ResultPoint[] {
                    new ResultPoint(c4_x + 1, c4_y + 1),
                    new ResultPoint(a2_x + 1, a2_y - 1),
                    new ResultPoint(b3_x - 1, b3_y + 1),
                    new ResultPoint(dx - 1, dy - 1)};
        }
    }

    /**
     *
     * @param image Barcode image to find a rectangle in.
     * @param initSize Initial size to try around the center.
     * @param x x Coordinate of the center point.
     * @param y y Coordinate of the center point.
     * @throws NotFoundException if image is too small to accommodate {@code initSize}
     */
    public WhiteRectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;

        this.height = image.getHeight();
        this.width = image.getWidth();
        // Odd sizes round down, so an initSize of 9 gives a halfsize of 4, and each edge sits 4
        // pixels from the centre.
        int halfsize = initSize / 2;
        // down: 下爬，up：上爬 , left：左爬，right：右爬
        this.leftInit = x - halfsize;
        this.rightInit = x + halfsize;
        this.upInit = y - halfsize;
        this.downInit = y + halfsize;
        // Fails at construction, before any detect call, when the starting box does not lie wholly
        // inside the image; a downInit equal to height already counts as outside.
        if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
