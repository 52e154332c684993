/*
 * Handles No on the delete confirmation dialog; onClick does nothing, so the queued item stays in
 * pendingItems until the list is replaced.
 */
package unnamed;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final DeleteDialogRunnable deleteDialogRunnable;

    NegativeClickListener(DeleteDialogRunnable deleteDialogRunnable) {
        this.deleteDialogRunnable = deleteDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
