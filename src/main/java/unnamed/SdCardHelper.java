package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * Write access to the SD card: asks the user to pick the card's root folder (request code 8000,
 * the grant is saved by FileUtils.grantSdRootAccess) and finishes the work that waited for a
 * write grant (request code 140).
 */
public class SdCardHelper {

    /**
     * Shows the prompt that opens the folder picker. dialog, if not null, is dismissed when the
     * user cancels.
     */
    public void requestSdRoot(Activity activity, AlertDialog dialog) {
        App.mediaRenamer.showSdPermissionDialog(activity, dialog);
    }

    /**
     * Called when the write grant of request code 140 was given: the pending rename goes on.
     */
    public void handleStorageResult(Activity activity) {
        App.mediaRenamer.commitPendingRename(activity);
    }
}
