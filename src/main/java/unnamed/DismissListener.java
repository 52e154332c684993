/*
 * Listens for the delete confirmation dialog closing; onDismiss does nothing, so dismissing leaves
 * the deleter's queued items in place.
 */
package unnamed;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final DeleteDialogRunnable deleteDialogRunnable;

    DismissListener(DeleteDialogRunnable deleteDialogRunnable) {
        this.deleteDialogRunnable = deleteDialogRunnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
