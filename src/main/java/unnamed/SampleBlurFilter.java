package unnamed;

/**
 * The SampleBlurEffect video effect.
 */
public class SampleBlurFilter extends EffectFilter {
    public SampleBlurFilter(float amount) {
    }
}
