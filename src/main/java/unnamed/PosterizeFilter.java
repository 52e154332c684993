package unnamed;

/**
 * The PosterizeEffect video effect.
 */
public class PosterizeFilter extends EffectFilter {
}
