/*
 * Static float helpers that compute point distances, find the largest of four values, check a
 * three-value sum and blend linearly between two values.
 */
package geometry;

/**
 * Small float helpers for distances, comparisons and interpolation.
 */
public final class GeometryUtils {

  /** Returns the largest distance from the given point to the four corners of the rectangle. */
  public static float maxEdgeLength(float fromX, float fromY, float leftX, float topY, float rightX, float bottomY) {
    float e0 = distance(fromX, fromY, leftX, topY);
    float e1 = distance(fromX, fromY, rightX, topY);
    float e2 = distance(fromX, fromY, rightX, bottomY);
    float e3 = distance(fromX, fromY, leftX, bottomY);
    return maxOfFour(e0, e1, e2, e3);
  }

  public static float distance(float fromX, float fromY, float toX, float toY) {
    return (float) Math.hypot(toX - fromX, toY - fromY);
  }

  /**
   * True when e0 + e2 reaches e1. For example, 3, 5 and 2 give 5 >= 5, which is true.
   */
  public static boolean sumReaches(float e0, float e1, float e2) {
    return e0 + e2 >= e1;
  }

  /**
   * Weighted blend: (1 - m) * min + m * max. For example, lerp(10, 20, 0.25) = 7.5 + 5 = 12.5. A
   * multiplier of 0 gives min, and 1 gives max.
   */
  public static float lerp(float minValue, float maxValue, float multiplier) {
    float offset = (1.0f - multiplier) * minValue;
    float scale = multiplier * maxValue;
    return offset + scale;
  }

  private static float maxOfFour(float v0, float v1, float v2, float v3) {
    float result = v0;
    // v0 is kept only when it is strictly greater than the other three. On a tie, the equal value
    // from the later arguments is returned instead.
    if (!(result > v1 && result > v2 && result > v3)) {
      if (v1 > v2 && v1 > v3) {
        result = v1;
      } else {
        result = v2 > v3 ? v2 : v3;
      }
    }
    return result;
  }
}
