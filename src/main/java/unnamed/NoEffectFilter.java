package unnamed;

/**
 * The NoEffect video effect.
 */
public class NoEffectFilter extends EffectFilter {
}
