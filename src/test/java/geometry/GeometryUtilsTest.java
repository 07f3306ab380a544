/*
 * Checks GeometryUtils by worked values: the longest distance from a point to a rectangle's
 * corners, linear interpolation, and sumReaches.
 */
package geometry;

import static org.junit.Assert.*;

import org.junit.Test;

public class GeometryUtilsTest {

    @Test
    public void maxEdgeLengthPicksTheFarthestCorner() {
        // From (0, 0) the farthest corner of the 3 by 4 rectangle is (3, 4), a 3-4-5 triangle.
        assertEquals(5f, GeometryUtils.maxEdgeLength(0, 0, 0, 0, 3, 4), 1e-6);
        // from inside the rectangle each corner in turn is the farthest
        assertEquals(5f, GeometryUtils.maxEdgeLength(3, 4, 0, 0, 4, 5), 1e-6);     // top-left
        assertEquals(5f, GeometryUtils.maxEdgeLength(1, 4, 0, 0, 4, 5), 1e-6);     // top-right
        assertEquals(5f, GeometryUtils.maxEdgeLength(1, 1, 0, 0, 4, 5), 1e-6);     // bottom-right
        // From (3, 1) the corner (0, 5) is sqrt(9 + 16) = 5 away; the right edge at 3.5 keeps the
        // right corners nearer.
        assertEquals(5f, GeometryUtils.maxEdgeLength(3, 1, 0, 0, 3.5f, 5), 1e-6);  // bottom-left
        assertEquals((float) Math.sqrt(2), GeometryUtils.maxEdgeLength(1, 1, 0, 0, 2, 2), 1e-6); // all tie
    }

    @Test
    public void lerpAndSumReaches() {
        assertEquals(4f, GeometryUtils.lerp(2, 6, 0.5f), 1e-6);
        assertEquals(2f, GeometryUtils.lerp(2, 6, 0f), 1e-6);
        // 2 + (6 - 2) * 2 = 10, so t is not clamped to 0..1.
        assertEquals(10f, GeometryUtils.lerp(2, 6, 2f), 1e-6); // extrapolates
        assertTrue(GeometryUtils.sumReaches(1, 3, 2));
        assertFalse(GeometryUtils.sumReaches(1, 3.5f, 2));
    }
}
