// Stand-in for com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (GSYVideoPlayer): the render
// view that takes an effect filter. Under this stand-in it is a TextureView; no GL shader is
// compiled, so the filter is not kept.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;

public class GSYVideoGLView extends TextureView {
    /** A video effect for the render view. */
    public interface ShaderInterface {
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public void setEffect(ShaderInterface effect) {
    }
}
