package unnamed;

import java.util.List;

/**
 * Adds each checked folder not already in the hidden list, then unchecks every folder. Runs on
 * the UI thread, where the adapter's list changes.
 */
class HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask implements Runnable {
    final HideFolderManager$AddFolderConfirmListener listener;

    HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask(HideFolderManager$AddFolderConfirmListener owner) {
        this.listener = owner;
    }

    @Override
    public void run() {
        HideFolderManager$AddFolderConfirmListener outer = this.listener;
        if (outer.dialogAdapter != null && outer.listAdapter != null) {
            for (FolderItem folder : (List<FolderItem>) outer.folders) {
                if (!listener.listAdapter.getFolders().contains(folder)) {
                    if (folder.isSelected()) {
                        listener.listAdapter.getFolders().add(folder);
                    }
                }
                folder.setSelected(false);
            }
        }
        // Notifying the adapter has to happen on the UI thread, after the list edits above.
        listener.activity.runOnUiThread(new HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask$RefreshFolderListRunnable(this));
    }
}
