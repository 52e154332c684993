package unnamed;

/**
 * The TintEffect video effect.
 */
public class TintFilter extends EffectFilter {
    public TintFilter(int color) {
    }
}
