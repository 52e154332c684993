/*
 * Defines evaluation of a curve at an offset: one value or derivative, a filled double or float
 * array, or a read of coefficients. The static factories pick the concrete form. create maps a
 * type code and a point count to a zero-order, higher-order or single-value form. ofCoefficients
 * always builds a piecewise form from per-segment modes.
 */
package unnamed;

public abstract class Interpolator {

    public abstract double evaluate(double uoffset, int derivative);

    public abstract double[] getCoefficients();

    public abstract void evaluateAll(double uoffset, double[] result);

    public abstract void evaluateFloats(double uoffset, float[] result);

    public abstract void copyCoefficients(double offset, double[] coefficients);

    public abstract double getCoefficient(double offset, int whichCoefficient);

    // Interpolator over a single point: values are constant, so evaluate and evaluateAll yield zero.
    static class SingleValue extends Interpolator {
        /**
         * Taken from points[0]; getCoefficients returns this in a fresh one-element array, not the
         * stored row.
         */
        double value;
        /**
         * The caller's coefficients[0] row, kept by reference. Its length sets how many slots the
         * array methods read or write.
         */
        double [] coefficients;

        SingleValue(double value, double[] coefficients) {
            this.value = value;
            this.coefficients = coefficients;
        }

        @Override
        public double[] getCoefficients() {
            return new double[]{value};
        }

        @Override
        public void evaluateAll(double uoffset, double[] result) {
            // Only the first coefficients.length slots are zeroed, so result must be at least that
            // long; any extra slots keep their old values.
            for (int i = 0; i < coefficients.length; i++) {
                result[i] = 0;
            }
        }

        @Override
        public double evaluate(double uoffset, int derivative) {
            return 0;
        }

        @Override
        public void evaluateFloats(double uoffset, float[] result) {
            // Ignores uoffset and writes the stored row narrowed to float, unlike evaluateAll,
            // which writes zeros.
            for (int i = 0; i < coefficients.length; i++) {
                result[i] = (float) this.coefficients[i];
            }
        }

        @Override
        public void copyCoefficients(double offset, double[] coefficients) {
            // offset is unused; a destination shorter than the stored row makes arraycopy throw
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(this.coefficients, 0, coefficients, 0, this.coefficients.length);
        }

        @Override
        public double getCoefficient(double offset, int whichCoefficient) {
            // Same value at every offset; an index outside the row throws.
            return this.coefficients[whichCoefficient];
        }
    }

    /**
     * Always piecewise, whatever the point count.
     */
    public static Interpolator ofCoefficients(int[] modes,
                                       double[] points, double[][] coefficients) {
        return new PiecewiseInterpolator(modes, points, coefficients);
    }

    // A single point always gives a SingleValue interpolator.
    public static Interpolator create(int type, double[] points, double[][] coefficients) {
        // Example: create(0, {3.0}, {{1, 2}}) is forced to type 2 and returns SingleValue with
        // value 3.0 and row {1, 2}.
        if (points.length == 1) {
            type = 2;
        }
        // A type of 2 also gives SingleValue from only the first point and first coefficient row,
        // even with more points; type 0 is zero-order, any other type is higher-order.
        switch(type) {
            case 0:
                return new ZeroOrderInterpolator(points, coefficients);
            case 2:
                return new SingleValue(points[0], coefficients[0]);
            default:
                return new HigherOrderInterpolator(points, coefficients);
        }
    }
}
