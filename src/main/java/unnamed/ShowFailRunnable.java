/*
 * On the UI thread, shows the rename-failure toast after MoveFileRunnable's folder move returned
 * false.
 */
package unnamed;

class ShowFailRunnable implements Runnable {
    final MoveFileRunnable moveTask;

    ShowFailRunnable(MoveFileRunnable moveTask) {
        this.moveTask = moveTask;
    }

    @Override
    public void run() {
        moveTask.albumRename.renamer.showRenameResult(false, moveTask.albumRename.activity);
    }

}
