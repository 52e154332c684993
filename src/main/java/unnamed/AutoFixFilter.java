package unnamed;

/**
 * The AutoFixEffect video effect.
 */
public class AutoFixFilter extends EffectFilter {
    public AutoFixFilter(float amount) {
    }
}
