package unnamed;

import android.app.Activity;
import android.content.Intent;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Sends one media item to another app through the system chooser.
 */
public class ShareUtils {

    /**
     * The type is video/* or image/* by the item's kind, and the item's content Uri goes in
     * EXTRA_STREAM. The chooser is titled with R.string.share.
     */
    public static void shareMedia(MediaItem item, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (item.isVideo()) {
            intent.setDataAndType(item.getUri(), "video/*");
        } else {
            intent.setDataAndType(item.getUri(), "image/*");
        }
        intent.putExtra(Intent.EXTRA_STREAM, item.getUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
