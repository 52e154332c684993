package unnamed;

/**
 * Posted to the UI thread so the hidden list redraws once the folders are added.
 */
class HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask$RefreshFolderListRunnable implements Runnable {
    final HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask saveTask;

    HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask$RefreshFolderListRunnable(HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask owner) {
        this.saveTask = owner;
    }

    @Override
    public void run() {
        saveTask.listener.listAdapter.notifyDataSetChanged();
    }
}
