package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;

/**
 * Turns the player screen to the orientation of the video (rotate mode).
 */
public class PlayerControls {
    private Activity activity;
    private MediaListPlayer player;

    public PlayerControls(Activity activity, MediaListPlayer player) {
        this.activity = activity;
        this.player = player;
        player.playerControls = this;
    }

    /** Landscape for a wide video, portrait for a tall one; nothing while the size is unknown. */
    public void fitVideoOrientation() {
        if (activity == null) return;
        int width = GSYVideoManager.instance().getCurrentVideoWidth();
        int height = GSYVideoManager.instance().getCurrentVideoHeight();
        if (width == 0 || height == 0) return;
        activity.setRequestedOrientation(width > height ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public void release() {
        if (player != null && player.playerControls == this) player.playerControls = null;
        player = null;
        activity = null;
    }
}
