/*
 * Runs one below-R album rename step on the thread whose Handler posted it: an empty folder
 * already at the target path is deleted first, then the disk move and path updates continue on a
 * new worker thread through MoveFileRunnable.
 */
package unnamed;

import android.app.Activity;

class AlbumRenameRunnable implements Runnable {
    final MediaRenamer renamer;
    final String newDirPath;
    final Activity activity;
    final FolderItem folder;
    final String newName;

    AlbumRenameRunnable(MediaRenamer renamer, String newDirPath, Activity activity, FolderItem folder, String newName) {
        this.renamer = renamer;
        this.newDirPath = newDirPath;
        this.activity = activity;
        this.folder = folder;
        this.newName = newName;
    }

    @Override
    public void run() {
        //目标文件夹为空时先删除
        MediaRenamer.deleteEmptyFolderOf(renamer, newDirPath, activity);
        //更新文件夹路径，文件路径
        new Thread(new MoveFileRunnable(this)).start();

    }

}
