package unnamed;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * A video effect for the player's render view: its type and its strength values.
 */
public abstract class EffectFilter implements GSYVideoGLView.ShaderInterface {
    private final EffectType type;
    private final float[] values;

    protected EffectFilter(EffectType type, float... values) {
        this.type = type;
        this.values = values;
    }

    public EffectType getType() {
        return type;
    }

    public float[] getValues() {
        return values.clone();
    }
}
