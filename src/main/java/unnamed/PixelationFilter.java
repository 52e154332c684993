package unnamed;

/**
 * The PixelationEffect video effect.
 */
public class PixelationFilter extends EffectFilter {
}
