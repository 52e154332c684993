package unnamed;

/**
 * The DocumentaryEffect video effect.
 */
public class DocumentaryFilter extends EffectFilter {
}
