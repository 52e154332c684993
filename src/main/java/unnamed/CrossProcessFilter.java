package unnamed;

/**
 * The CrossProcessEffect video effect.
 */
public class CrossProcessFilter extends EffectFilter {
    public CrossProcessFilter() {
        super(EffectType.CrossProcessEffect);
    }
}
