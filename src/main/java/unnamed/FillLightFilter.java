package unnamed;

/**
 * The FillLightEffect video effect.
 */
public class FillLightFilter extends EffectFilter {
    public FillLightFilter(float amount) {
    }
}
