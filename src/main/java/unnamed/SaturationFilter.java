package unnamed;

/**
 * The SaturationEffect video effect.
 */
public class SaturationFilter extends EffectFilter {
    public SaturationFilter(float amount) {
    }
}
