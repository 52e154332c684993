package unnamed;

/**
 * The SharpnessEffect video effect.
 */
public class SharpnessFilter extends EffectFilter {
    public SharpnessFilter(float amount) {
    }
}
