package unnamed;

/**
 * The GammaEffect video effect.
 */
public class GammaFilter extends EffectFilter {
    public GammaFilter(float amount) {
    }
}
