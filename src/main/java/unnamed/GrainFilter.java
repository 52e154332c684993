package unnamed;

/**
 * The GrainEffect video effect.
 */
public class GrainFilter extends EffectFilter {
    public GrainFilter(float amount) {
    }
}
