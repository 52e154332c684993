package unnamed;

/**
 * The DuotoneEffect video effect.
 */
public class DuotoneFilter extends EffectFilter {
    public DuotoneFilter(int firstColor, int secondColor) {
    }
}
