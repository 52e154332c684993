// Stand-in for com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (GSYVideoPlayer): the render
// view that takes an effect filter. Under this stand-in it is a TextureView that keeps the filter;
// no GL shader is compiled.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;

public class GSYVideoGLView extends TextureView {
    /** A video effect for the render view. */
    public interface ShaderInterface {
    }

    private ShaderInterface effect;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public void setEffect(ShaderInterface effect) {
        this.effect = effect;
    }

    public ShaderInterface getEffect() {
        return effect;
    }
}
