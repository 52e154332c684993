/*
 * On the UI thread after RenameTask's MediaStore update succeeded, commits the new name and path
 * to the album, then reloads MainActivity's folder list at that path and shows success; the
 * activity must be a MainActivity.
 */
package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;

class ShowRenamedRunnable implements Runnable {
    final RenameTask task;
    final String newPath;

    ShowRenamedRunnable(RenameTask task, String newPath) {
        this.task = task;
        this.newPath = newPath;
    }

    @Override
    public void run() {
        task.renamer.pendingAlbum.setName(task.renamer.newName);
        task.renamer.pendingAlbum.setPath(newPath);

        ((MainActivity) task.activity).reloadFoldersAndScrollTo(newPath);
        task.renamer.showRenameResult(true, task.activity);
    }
}
