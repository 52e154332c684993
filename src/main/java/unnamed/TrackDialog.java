/*
 * Builds a single-choice dialog of the kernel's tracks of one type, each labelled by
 * TrackInfoText, with the currently selected track checked. Picking a row selects that kernel
 * track, turns subtitles on when the type is timed text, refreshes the player's track state and
 * closes the dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Lists the tracks of one type (2 audio, 3 timed text) of the IJK kernel and selects the one
 * picked.
 */
public class TrackDialog {
    private final Activity activity;
    private final MediaListPlayer player;
    private final IjkMediaPlayerAdapter kernel;
    private final int trackType;

    public TrackDialog(Activity activity, MediaListPlayer player, IjkMediaPlayerAdapter kernel, int trackType) {
        this.activity = activity;
        this.player = player;
        this.kernel = kernel;
        this.trackType = trackType;
    }

    public AlertDialog show() {
        // Maps a dialog row to the track's index in the kernel's full track list, because rows
        // skip tracks of other types. For example, tracks typed video, audio, timed text, audio
        // with trackType audio give rows 0 and 1, mapping to indexes 1 and 3.
        final List<Integer> indexes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        IjkTrackInfo[] infos = kernel.getTrackInfo();
        int selected = kernel.getSelectedTrack(trackType);
        int checked = -1;
        // A null track list leaves the dialog with no rows.
        for (int i = 0; infos != null && i < infos.length; i++) {
            if (infos[i].getTrackType() != trackType) continue;
            // Read before the add, so it is the row number of the selected track. It stays -1 when
            // no track is selected or the selected one is of another type.
            if (i == selected) checked = indexes.size();
            indexes.add(i);
            labels.add(new TrackInfoText(infos[i]).format());
        }
        return new AlertDialog.Builder(activity, R.style.MyDialogThemeDark)
                .setTitle(trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO ? R.string.audio_track : R.string.timedtext_track)
                .setSingleChoiceItems(labels.toArray(new String[0]), checked, (dialog, which) -> {
                    kernel.selectTrack(indexes.get(which));
                    if (trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                        SubtitleManager.instance.setEnabled(true, player);
                    }
                    player.refreshTrack();
                    dialog.dismiss();
                })
                .show();
    }
}
