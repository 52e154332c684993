package unnamed;

/**
 * The LamoishEffect video effect.
 */
public class LamoishFilter extends EffectFilter {
}
