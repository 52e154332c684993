/*
 * Asks the user to confirm deleting the deleter's queued items, and is posted to the UI thread by
 * PendingDelete. On Android R and above it launches the system write request through
 * MediaDeleter.requestWriteAccess; below R it shows a yes/no dialog whose Yes listener starts the
 * deletion.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Button;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

class DeleteDialogRunnable implements Runnable {
    final PendingDelete pendingDelete;

    DeleteDialogRunnable(PendingDelete pendingDelete) {
        this.pendingDelete = pendingDelete;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // The system's answer returns to the activity under request code 110.
                pendingDelete.mediaDeleter.requestWriteAccess(pendingDelete.mediaDeleter.pendingItems, pendingDelete.activity,
                        110);
            } catch (Exception e) {
                // requestWriteAccess already swallows launch failures, so this catch sees only
                // other errors; it empties the queue so that nothing is left to delete.
                pendingDelete.mediaDeleter.pendingItems.clear();
            }

        } else {
            // The dialog theme follows night mode, as does the background set after showing.
            AlertDialog dlg =
                    new AlertDialog.Builder(pendingDelete.activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                            .setMessage(pendingDelete.activity.getResources().getString(R.string.do_you_delete_file_single))
                            .setPositiveButton(R.string.a_yes, new PositiveClickListener(this))
                            .setNegativeButton(R.string.a_no, new NegativeClickListener(this))
                            .setOnDismissListener(new DismissListener(this))
                            .create();
            // The button colors are set after show because getButton returns the buttons only once
            // the dialog has been shown.
            try {
                dlg.show();
                Button button = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTextColor(App.settingsCache.accentColor);
                button = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(App.settingsCache.accentColor);
                dlg.getWindow().setBackgroundDrawableResource(
                        UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark :
                                R.drawable.shape_bg_waring);
            } catch (Exception e) {
                // Any failure while showing or styling the dialog empties the queue, as the R
                // branch does.
                pendingDelete.mediaDeleter.pendingItems.clear();

            }
        }
    }
}
