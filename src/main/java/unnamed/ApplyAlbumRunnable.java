/*
 * Runs on the UI thread, reading the typed name from the dialog's EditText and passing it with the
 * folder and activity to App.mediaRenamer.renameAlbum.
 */
package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

class ApplyAlbumRunnable implements Runnable {
    final PostAlbumRunnable postTask;

    ApplyAlbumRunnable(PostAlbumRunnable postTask) {
        this.postTask = postTask;
    }

    @Override
    public void run() {
        App.mediaRenamer.renameAlbum(postTask.listener.folder, postTask.listener.text.getText().toString(), postTask.listener.activity);

    }

}
