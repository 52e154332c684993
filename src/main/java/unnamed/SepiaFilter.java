package unnamed;

/**
 * The SepiaEffect video effect.
 */
public class SepiaFilter extends EffectFilter {
}
