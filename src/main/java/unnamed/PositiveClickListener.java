/*
 * Handles Yes on the delete confirmation dialog, using the activity that requested the delete, so
 * the toasts and the callback run on that activity's UI thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Yes starts deleteAllPending, which deletes the deleter's pendingItems.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
    final DeleteDialogRunnable deleteDialogRunnable;

    PositiveClickListener(DeleteDialogRunnable deleteDialogRunnable) {
        this.deleteDialogRunnable = deleteDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteDialogRunnable.pendingDelete.mediaDeleter.deleteAllPending(deleteDialogRunnable.pendingDelete.activity);
    }
}
