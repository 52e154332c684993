/*
 * Wraps the floating video player in a frame that also turns drags into window moves. hurryInstall
 * loads the playlist, seeks and starts playback, and the window is shown only once the player
 * reports it is prepared. Touches are watched in onInterceptTouchEvent. After the pointer passes
 * the touch slop, the frame takes the gesture, and onTouchEvent passes each move to
 * FloatWindowManager. On release, the manager settles the window.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

import unnamed.MediaItem;
import unnamed.UiUtils;

/**
 * Content of the floating window: the floating player on the list it was handed, at its index and
 * position. Dragging it moves the window.
 */
public class FloatPlayerView extends FrameLayout {
    private final FloatingVideo floatingVideo;
    private final List<MediaItem> mediaItems;
    private final int index;
    private final long position;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public FloatPlayerView(Activity activity, int index, List<MediaItem> mediaItems, FloatingVideo floatingVideo, long position) {
        // Uses the application context, so the activity is used only to read the touch slop below.
        super(activity.getApplicationContext());
        this.floatingVideo = floatingVideo;
        this.mediaItems = mediaItems;
        this.index = index;
        this.position = position;
        // Distance in pixels a pointer must move from ACTION_DOWN before the gesture counts as a
        // drag.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        addView(floatingVideo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the player up and starts it; the window shows once the video is prepared. */
    public void hurryInstall() {
        floatingVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url) {
                // get() is null if the window was dismissed before preparation finished; in that
                // case nothing is shown.
                if (FloatWindowManager.get() != null) FloatWindowManager.get().show();
            }
        });
        // If setPlaylist returns false, seek and playback are skipped, so onPrepared never fires
        // and the window stays hidden.
        if (floatingVideo.setPlaylist(mediaItems, UiUtils.toUriEntries(mediaItems), true, index)) {
            floatingVideo.setSeek(position);
            floatingVideo.beginPlayback();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window itself moves; coordinates
                // relative to the view would shift along with it.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - lastX) > touchSlop || Math.abs(event.getRawY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the player child, so later moves
        // arrive in onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FloatWindowManager manager = FloatWindowManager.get();
        if (manager == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event; for example, lastX 100 and raw X 112
                // move the window 12 pixels right.
                manager.moveBy((int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                manager.settle();
                break;
            default:
                break;
        }
        return true;
    }
}
