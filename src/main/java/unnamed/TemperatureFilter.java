package unnamed;

/**
 * The TemperatureEffect video effect.
 */
public class TemperatureFilter extends EffectFilter {
    public TemperatureFilter(float amount) {
    }
}
