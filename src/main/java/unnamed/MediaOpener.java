package unnamed;

import android.content.Intent;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Opens a media item in an editor app picked by the user. The result comes back to the screen
 * through its editLauncher.
 */
public class MediaOpener {

    /**
     * The editor gets read and write access to the item's content Uri. The launcher must have
     * been registered in the activity's onCreate.
     */
    public void openMedia(MediaItem item, ScreenShotActivity activity) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(item.getUri(), item.isVideo() ? "video/*" : "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.editLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.edit)));
    }
}
