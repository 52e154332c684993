package unnamed;

/**
 * The InvertColorsEffect video effect.
 */
public class InvertColorsFilter extends EffectFilter {
}
