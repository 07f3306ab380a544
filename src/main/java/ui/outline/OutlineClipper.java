/*
 * Keeps a view's outline in line with the shape state held in BaseOutlineHelper. updateOutline
 * recomputes the corner radius, then checks whether the shape fits one round-rect outline. It fits
 * either as a plain rect or as a half-rounded shape made to fit by stretching the bounds. Outline
 * clipping on the view is enabled only when it fits and alwaysClip is off. The installed provider
 * reports the current bounds and cornerRadius as a round rect.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

class OutlineClipper extends BaseOutlineHelper {
    /**
     * True when a single round rect can express the shape.
     */
    private boolean simpleOutline = false;
    /**
     * Radius the outline provider uses. It is set from computeRadius and may be replaced by
     * insetBounds.
     */
    private float cornerRadius = 0;

    OutlineClipper(View view) {
        installOutlineProvider(view);
    }

    /**
     * Uses the shape's general cornerSize. The result is 0 when the shape or the bounds are
     * missing.
     */
    private float computeRadius() {
        if (shapeAppearance != null && bounds != null) {
            return shapeAppearance.cornerSize.getCornerSize(bounds);
        }
        return 0;
    }

    private boolean isRectOutline() {
        if (!bounds.isEmpty() && shapeAppearance != null) {
            return shapeAppearance.isRectShape(bounds);
        }
        return false;
    }

    // Grows the bounds past the zero-radius side so that a half-rounded shape can be drawn as a round rect
    private boolean insetBounds() {
        if (bounds.isEmpty() || shapeAppearance == null || !insetEnabled || shapeAppearance.isRectShape(bounds) || !hasUniformCorners(shapeAppearance)) {
            return false;
        }

        float radius1 = shapeAppearance.firstSize().getCornerSize(bounds);
        float radius2 = shapeAppearance.secondSize().getCornerSize(bounds);
        float radius3 = shapeAppearance.thirdSize().getCornerSize(bounds);
        float radius4 = shapeAppearance.fourthSize().getCornerSize(bounds);
        // Example: radii 0, 12, 0, 12 on bounds 0,0,100,50 become bounds -12,0,100,50 with
        // cornerRadius 12. The shared bounds are changed in place.
        if (radius1 == 0.0f && radius3 == 0.0f && radius2 == radius4) {
            bounds.set(bounds.left - radius2, bounds.top, bounds.right, bounds.bottom);
            cornerRadius = radius2;
        } else if (radius1 == 0.0f && radius2 == 0.0f && radius3 == radius4) {
            bounds.set(bounds.left, bounds.top - radius3, bounds.right, bounds.bottom);
            cornerRadius = radius3;
        } else if (radius2 == 0.0f && radius4 == 0.0f && radius1 == radius3) {
            bounds.set(bounds.left, bounds.top, bounds.right + radius1, bounds.bottom);
            cornerRadius = radius1;
        } else {
            // Radii that fit none of the four patterns, such as 5, 0, 8, 0, return false and leave
            // the bounds and radius as they were.
            if (radius3 != 0.0f || radius4 != 0.0f || radius1 != radius2) {
                return false;
            }
            bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + radius1);
            cornerRadius = radius1;
        }
        return true;
    }

    /**
     * True only when every corner uses RoundedCornerTreatment.
     */
    private static boolean hasUniformCorners(ShapeAppearance shapeAppearance) {
        return shapeAppearance.firstCorner() instanceof RoundedCornerTreatment
                && shapeAppearance.secondCorner() instanceof RoundedCornerTreatment
                && shapeAppearance.thirdCorner() instanceof RoundedCornerTreatment
                && shapeAppearance.fourthCorner() instanceof RoundedCornerTreatment;
    }

    @Override
    void updateOutline(View view) {
        cornerRadius = computeRadius();
        // Because of short-circuiting, insetBounds never runs for a shape that is already a rect,
        // so those bounds are not stretched.
        simpleOutline = isRectOutline() || insetBounds();
        // Outline clipping is turned on exactly when isClipToOutline is false. In the other case
        // the view is redrawn rather than having its outline refreshed.
        view.setClipToOutline(!isClipToOutline());
        if (isClipToOutline()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    /**
     * The provider reads the shared fields each time, so it reflects the latest updateOutline.
     * With no shape or empty bounds it leaves the outline unset. Bounds are truncated to int,
     * while the radius stays a float.
     */
    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (shapeAppearance != null && !bounds.isEmpty()) {
                    outline.setRoundRect(
                            (int) bounds.left,
                            (int) bounds.top,
                            (int) bounds.right,
                            (int) bounds.bottom,
                            cornerRadius);
                }
            }
        });
    }

    /**
     * alwaysClip forces true even for simple shapes.
     */
    @Override
    boolean isClipToOutline() {
        return !simpleOutline || alwaysClip;
    }
}
