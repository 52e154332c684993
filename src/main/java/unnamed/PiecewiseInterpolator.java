/*
 * Maps an offset to one value per column from ascending breakpoints: segmentAt finds the segment,
 * valueAt returns the held or linearly blended value, and slopeAt returns its rate of change. The
 * overrides forward to these two. values needs one row per point and modes one entry per segment.
 */
package unnamed;

/**
 * Interpolates between points segment by segment. Mode 0 holds a segment at its start values;
 * any other mode goes in a straight line to the next point. Before the first point and after the
 * last one the end values hold.
 */
public class PiecewiseInterpolator extends Interpolator {
    private final int[] modes;
    private final double[] points;
    private final double[][] values;

    public PiecewiseInterpolator(int[] modes, double[] points, double[][] values) {
        this.modes = modes;
        this.points = points;
        this.values = values;
    }

    /**
     * Linear scan capped at points.length - 2, so segment + 1 stays a valid point; with points {0,
     * 1, 3}, offset 2 passes point 1 and stops at segment 1.
     */
    private int segmentAt(double offset) {
        int segment = 0;
        while (segment < points.length - 2 && offset >= points[segment + 1]) {
            segment++;
        }
        return segment;
    }

    private boolean isOutside(double offset) {
        return points.length < 2 || offset <= points[0] || offset >= points[points.length - 1];
    }

    /**
     * Offsets at or past either end clamp to the first or last row. With column values {10, 20,
     * 40} and segment 1 blending, offset 2 gives fraction 0.5 and 20 + 0.5 * 20 = 30.
     */
    private double valueAt(double offset, int which) {
        if (points.length < 2 || offset <= points[0]) {
            return values[0][which];
        }
        if (offset >= points[points.length - 1]) {
            return values[points.length - 1][which];
        }
        int segment = segmentAt(offset);
        if (modes[segment] == 0) {
            return values[segment][which];
        }
        double fraction = (offset - points[segment]) / (points[segment + 1] - points[segment]);
        return values[segment][which] + fraction * (values[segment + 1][which] - values[segment][which]);
    }

    /**
     * Zero at or beyond either end and in hold segments; in the example above the slope is (40 -
     * 20) / (3 - 1) = 10.
     */
    private double slopeAt(double offset, int which) {
        if (isOutside(offset)) {
            return 0;
        }
        int segment = segmentAt(offset);
        if (modes[segment] == 0) {
            return 0;
        }
        return (values[segment + 1][which] - values[segment][which]) / (points[segment + 1] - points[segment]);
    }

    /**
     * derivative is passed on as the column index, so this returns that column's slope.
     */
    @Override
    public double evaluate(double uoffset, int derivative) {
        return slopeAt(uoffset, derivative);
    }

    @Override
    public double[] getCoefficients() {
        // Returns the breakpoint array itself, not a copy.
        return points;
    }

    @Override
    public void evaluateAll(double uoffset, double[] result) {
        for (int i = 0; i < values[0].length; i++) {
            result[i] = slopeAt(uoffset, i);
        }
    }

    @Override
    public void evaluateFloats(double uoffset, float[] result) {
        // Gives values rather than slopes, narrowed to float; result needs values[0].length slots.
        for (int i = 0; i < values[0].length; i++) {
            result[i] = (float) valueAt(uoffset, i);
        }
    }

    @Override
    public void copyCoefficients(double offset, double[] coefficients) {
        for (int i = 0; i < values[0].length; i++) {
            coefficients[i] = valueAt(offset, i);
        }
    }

    @Override
    public double getCoefficient(double offset, int whichCoefficient) {
        return valueAt(offset, whichCoefficient);
    }
}
