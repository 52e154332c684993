// Stand-in for moe.codeest.enviews.ENDownloadView (ENViews): the loading indicator of the player
// layouts. It spins while started and rests after reset.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ENDownloadView extends View {
    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        animate().cancel();
        animate().rotationBy(360f * 100).setDuration(100_000L).setInterpolator(new LinearInterpolator()).start();
    }

    public void reset() {
        animate().cancel();
        setRotation(0f);
    }
}
