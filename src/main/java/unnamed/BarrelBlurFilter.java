package unnamed;

/**
 * The BarrelBlurEffect video effect.
 */
public class BarrelBlurFilter extends EffectFilter {
}
