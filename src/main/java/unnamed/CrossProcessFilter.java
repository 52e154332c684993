package unnamed;

/**
 * The CrossProcessEffect video effect.
 */
public class CrossProcessFilter extends EffectFilter {
}
