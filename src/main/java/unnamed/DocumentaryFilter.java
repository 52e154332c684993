package unnamed;

/**
 * The DocumentaryEffect video effect.
 */
public class DocumentaryFilter extends EffectFilter {
    public DocumentaryFilter() {
        super(EffectType.DocumentaryEffect);
    }
}
