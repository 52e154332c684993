package unnamed;

/**
 * The VignetteEffect video effect.
 */
public class VignetteFilter extends EffectFilter {
    public VignetteFilter(float amount) {
        super(EffectType.VignetteEffect, amount);
    }
}
