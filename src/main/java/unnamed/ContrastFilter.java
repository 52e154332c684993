package unnamed;

/**
 * The ContrastEffect video effect.
 */
public class ContrastFilter extends EffectFilter {
    public ContrastFilter(float amount) {
    }
}
