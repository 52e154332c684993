/*
 * Small float helpers for interpolation, reach tests and point distances; maxDistanceToEdges
 * combines distance and max4 to find how far the farthest rectangle corner lies from a point.
 */
package unnamed;

/** Commonly-needed geometry utility functions. */
public final class GeometryUtils {

  /**
   * Strict comparisons mean that on a tie a later argument is returned, which gives the same value
   * either way.
   */
  private static float max4(float v1, float v2, float v3, float v4) {
    if (v1 > v2 && v1 > v3 && v1 > v4) {
      return v1;
    } else if (v2 > v3 && v2 > v4) {
      return v2;
    } else if (v3 > v4) {
      return v3;
    }
    return v4;
  }

  /**
   * Not clamped: lerp(10, 20, 0.25) gives 12.5, and factors outside 0 to 1 extrapolate beyond min
   * or max.
   */
  public static float lerp(float min, float max, float factor) {
    return min * (1f - factor) + max * factor;
  }

  /** Returns true if current + reach >= target. */
  public static boolean isReachable(float current, float target, float reach) {
    return current + reach >= target;
  }

  /** Returns the distance to the farthest corner of the given edges. */
  public static float maxDistanceToEdges(
      float x, float y, float edgeL, float edgeT, float edgeR, float edgeB) {
    float dL = distance(x, y, edgeL, edgeT);
    float dR = distance(x, y, edgeR, edgeT);
    float dRB = distance(x, y, edgeR, edgeB);
    float dB = distance(x, y, edgeL, edgeB);
    return max4(dL, dR, dRB, dB);
  }

  public static float distance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }
}
