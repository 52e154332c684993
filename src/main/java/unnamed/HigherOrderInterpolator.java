/*
 * Builds a PiecewiseInterpolator with the same mode for every point.
 */
package unnamed;

import java.util.Arrays;

/**
 * Goes in straight lines from point to point.
 */
public class HigherOrderInterpolator extends PiecewiseInterpolator {

    public HigherOrderInterpolator(double[] points, double[][] values) {
        super(linearModes(points.length), points, values);
    }

    private static int[] linearModes(int count) {
        // One mode per point, all 1: three points give {1, 1, 1}.
        int[] modes = new int[count];
        Arrays.fill(modes, 1);
        return modes;
    }
}
