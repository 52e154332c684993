package unnamed;

/**
 * The BrightnessEffect video effect.
 */
public class BrightnessFilter extends EffectFilter {
    public BrightnessFilter(float amount) {
    }
}
