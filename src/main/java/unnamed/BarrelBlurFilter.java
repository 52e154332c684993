package unnamed;

/**
 * The BarrelBlurEffect video effect.
 */
public class BarrelBlurFilter extends EffectFilter {
    public BarrelBlurFilter() {
        super(EffectType.BarrelBlurEffect);
    }
}
