package unnamed;

/**
 * The HueEffect video effect.
 */
public class HueFilter extends EffectFilter {
    public HueFilter(float amount) {
    }
}
