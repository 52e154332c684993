package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;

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
            int track = kernel.getSelectedTrack(3);
            if (track >= 0) kernel.deselectTrack(track);
        }
        if (player.subtitleText != null) player.subtitleText.setText("");
    }
}
