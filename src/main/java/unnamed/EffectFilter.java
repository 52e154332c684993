package unnamed;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * A video effect for the player's render view.
 */
public abstract class EffectFilter implements GSYVideoGLView.ShaderInterface {
}
