package unnamed;

/**
 * The OverlayEffect video effect.
 */
public class OverlayFilter extends EffectFilter {
}
