package unnamed;

/**
 * The VignetteEffect video effect.
 */
public class VignetteFilter extends EffectFilter {
    public VignetteFilter(float amount) {
    }
}
