package unnamed;

/**
 * Holds the values of each point until the next point: a step curve.
 */
public class ZeroOrderInterpolator extends PiecewiseInterpolator {

    public ZeroOrderInterpolator(double[] points, double[][] values) {
        super(new int[points.length], points, values);
    }
}
