/*
 * A GridLayoutManager that reports no predictive item animation support, so RecyclerView skips the
 * predictive pre-layout pass; both constructors pass their arguments straight to
 * GridLayoutManager.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Data;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
