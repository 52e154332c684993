package unnamed;

/**
 * The BlackAndWhiteEffect video effect.
 */
public class BlackAndWhiteFilter extends EffectFilter {
}
