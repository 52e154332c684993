/*
 * Opens the timed-text track chooser when the player's current kernel is the IJK adapter. With any
 * other kernel it shows an alert that the kernel has no track list. Either dialog is stored in the
 * player's subtitleTrackDialog field.
 */
package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Turns subtitles on: the timed-text track chooser of the IJK kernel, or a note that the kernel
 * has none.
 */
public class TrackSelectDialog {
    private final PlayerActivity activity;
    private final MediaListPlayer player;

    public TrackSelectDialog(PlayerActivity activity, MediaListPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void show() {
        // Only the IJK adapter is asked for tracks, so every other kernel gets the note instead of
        // a chooser.
        if (player.getGSYVideoManager().getPlayer() instanceof IjkMediaPlayerAdapter) {
            IjkMediaPlayerAdapter kernel = (IjkMediaPlayerAdapter) player.getGSYVideoManager().getPlayer();
            player.subtitleTrackDialog = new TrackDialog(activity, player, kernel, IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT).show();
        } else {
            player.subtitleTrackDialog = UiUtils.showAlertDialog(activity, activity.getString(R.string.timedtext_track),
                    activity.getString(R.string.no_track_kernel), null, true, false);
        }
    }
}
