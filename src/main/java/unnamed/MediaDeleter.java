/*
 * Deletes media items and keeps the app's in-memory lists in step. Items wait in pendingItems and
 * a completion callback waits in pendingCallback. deleteWithCallback queues one item and asks for
 * confirmation through PendingDelete, and requestWriteAccess queues items and launches the system
 * write request. deleteAllPending then deletes whatever is queued on a background thread, removes
 * the successes from the App caches, clears the queue, and posts toasts and the callback to the
 * activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class MediaDeleter {
    /**
     * Runs once after a fully successful deleteAllPending and is then cleared; it is dropped
     * without running when any item fails.
     */
    public Runnable pendingCallback;
    /**
     * Read and written from the UI thread and from deletion threads. PendingDelete and
     * requestWriteAccess replace the list, and deleteAllPending copies it before working and
     * clears it afterwards.
     */
    public List<MediaItem> pendingItems = new ArrayList<>();

    /**
     * Only folders in the first group of App.videoGroups are searched. A null or empty group list
     * or a null folder list is skipped.
     */
    private void removeFromCaches(List<MediaItem> items) {
        List<List<FolderItem>> folderGroup;
        for (MediaItem item : items) {
            // Each item is removed by id from the map and by equals from the lists, so it must
            // compare equal to the cached entries.
            App.mediaItemsById.remove(item.getId());
            App.recentMediaItems.remove(item);
            if ((folderGroup = App.videoGroups) != null && !folderGroup.isEmpty()) {
                for (FolderItem folder : folderGroup.get(0)) {
                    if (folder.mediaItems != null && folder.mediaItems.contains(item)) {
                        folder.mediaItems.remove(item);
                    }
                }
            }
            if (App.mediaItems != null) {
                App.mediaItems.remove(item);
            }
        }
    }

    private void runPendingCallback(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pendingCallback != null) {
                    pendingCallback.run();
                    // The callback is cleared after it runs so that it cannot fire twice.
                    pendingCallback = null;
                }
            }
        });
    }

    private void showDeleteStarted(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(),
                        R.string.delete_started, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDeleteFinished(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(),
                        R.string.del_finished, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a list of URIs without nulls or duplicates and queues the items in pendingItems.
     * The system result returns to the activity under writeCode. Launch failures are swallowed.
     */
    public void requestWriteAccess(List<MediaItem> items, Context context, int writeCode) {
        List<Uri> uris = new ArrayList<>();
        for (MediaItem item : items)
            uris.add(item.getUri());

        List<Uri> res = new ArrayList<>();

        for (Uri u : uris) {
            if (u != null && !res.contains(u)) {
                res.add(u);
            }
        }
        // pendingItems takes every item, including those whose URI was null or repeated, so
        // deleteAllPending may still try them.
        pendingItems = new ArrayList<>(items);
        PendingIntent writeRequest = null;
        // Below R, writeRequest stays null, so the launch below throws and is swallowed, leaving
        // only the queue set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            writeRequest = MediaStore
                    .createWriteRequest(context.getContentResolver(), new ArrayList<>(res));
        }
        // The context must be an Activity; any other context fails the cast, and that failure is
        // swallowed too.
        try {
            ((Activity) context)
                    .startIntentSenderForResult(writeRequest.getIntentSender(),
                            writeCode, null, 0, 0, 0);
        } catch (Exception ignored) {
        }
    }

    public void showDeleteFailed(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(),
                        R.string.del_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void deleteWithCallback(MediaItem item, ScreenShotActivity activity, Runnable callback) {
        new Thread(new PendingDelete(this, item, callback, activity)).start();
    }

    public void deleteAllPending(Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The started toast appears even when nothing is queued; in that case no finished
                // toast follows and the callback is left as it is.
                showDeleteStarted(activity);
                if (pendingItems != null && !pendingItems.isEmpty()) {
                    // The loop works on a copy so that a replacement of pendingItems by another
                    // thread does not disturb it; ok starts with every item and loses each one
                    // that fails.
                    List<MediaItem> itemsCopy = new ArrayList<>(pendingItems);
                    List<MediaItem> ok = new ArrayList<>(itemsCopy);
                    boolean allOk = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ContentResolver resolver = App.getContext().getContentResolver();
                        for (MediaItem item : itemsCopy) {
                            // An item counts as failed only when delete throws.
                            try {
                                resolver.delete(item.getUri(), null, null);
                            } catch (Exception e) {
                                ok.remove(item);
                                allOk = false;
                            }
                        }
                    } else {
                        for (MediaItem item : itemsCopy) {
                            if (!deleteFile(item)) {
                                ok.remove(item);
                                allOk = false;
                            }
                        }
                    }
                    // Items that were deleted leave the caches even when others failed.
                    removeFromCaches(ok);
                    pendingItems.clear();
                    if (allOk) {
                        runPendingCallback(activity);
                        showDeleteFinished(activity);
                    } else {
                        // On any failure the callback is dropped without running.
                        pendingCallback = null;
                        showDeleteFailed(activity);
                    }
                }
            }
        }).start();
    }

    public boolean deleteFile(MediaItem item) {
        UiUtils.ensureMediaDetails(item, App.getContext());
        ContentResolver resolver = App.getContext().getContentResolver();
        try {
            // The file is removed from disk and then from the media store; a false result from
            // File.delete does not count as failure, and only an exception does.
            new File(item.getPath()).delete();
            resolver.delete(item.getUri(), null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
