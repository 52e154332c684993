package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Whether the player shows the subtitles of the timed-text track.
 */
public class SubtitleManager {
    public static final SubtitleManager instance = new SubtitleManager();

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    /** Turning subtitles off deselects the timed-text track and clears the subtitle line. */
    public void setEnabled(boolean enabled, MediaListPlayer player) {
        this.enabled = enabled;
        if (enabled) return;
        if (player.getGSYVideoManager().getPlayer() instanceof IjkMediaPlayerAdapter) {
            IjkMediaPlayerAdapter kernel = (IjkMediaPlayerAdapter) player.getGSYVideoManager().getPlayer();
            int track = kernel.getSelectedTrack(IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
            if (track >= 0) kernel.deselectTrack(track);
        }
        if (player.subtitleText != null) player.subtitleText.setText("");
    }
}
