/*
 * Started on a worker thread by RenameClickListener, it only hops back to the UI thread to run
 * ApplyAlbumRunnable.
 */
package unnamed;

class PostAlbumRunnable implements Runnable {
    final RenameClickListener listener;

    PostAlbumRunnable(RenameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new ApplyAlbumRunnable(this));
    }

}
