package unnamed;

/**
 * The GaussianBlurEffect video effect.
 */
public class GaussianBlurFilter extends EffectFilter {
    public GaussianBlurFilter(float radius, int passes) {
    }
}
