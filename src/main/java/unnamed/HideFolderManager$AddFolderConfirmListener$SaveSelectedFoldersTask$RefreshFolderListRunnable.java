package unnamed;

/**
 * Posted to the UI thread so the hidden list redraws after the worker thread has finished adding
 * folders.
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
