package unnamed;

/**
 * The SepiaEffect video effect.
 */
public class SepiaFilter extends EffectFilter {
    public SepiaFilter() {
        super(EffectType.SepiaEffect);
    }
}
