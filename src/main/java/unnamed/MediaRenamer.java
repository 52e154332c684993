/*
 * Renames single media files, album folders and playlists, starting from three rename dialogs,
 * with the work split by API level. On Android R and later a file rename is a MediaStore
 * DISPLAY_NAME update, and an album rename waits for a user write grant before RenameTask rewrites
 * each item's RELATIVE_PATH. Below R, files and folders are moved on disk on worker threads and
 * the DATA column is rewritten afterwards. Fields carry state between steps: pendingItem and
 * pendingName from renameMedia to the in-memory path patch, and pendingAlbum and newName from
 * renameAlbum to commitPendingRename, which has to come after it.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class MediaRenamer {
    /**
     * Called from MoveFileRunnable's worker thread once a below-R folder move and path rewrite are
     * done; the list reload and success toast have to run on the UI thread.
     */
    private void postAlbumRename(String newDirPath, Activity activity) {
        UiUtils.runOnUiThread(activity, () -> notifyAlbumRenamed(activity, newDirPath));
    }

    /**
     * Album name waiting on Android R and later for the user's write grant; RenameTask reads it
     * and also builds the new folder path from it.
     */
    public String newName;
    /**
     * Set by renameMedia together with pendingName and read again in updateMediaPath and the
     * R-and-later branch, which patch this field rather than their item argument, so it must still
     * point at the item being renamed when they run.
     */
    public MediaItem pendingItem;
    public String pendingName = "";
    /**
     * Album held between renameAlbum and commitPendingRename on R and later; commitPendingRename
     * returns at once while it is null.
     */
    public FolderItem pendingAlbum;

    /**
     * Activity stored by renameAlbum together with pendingAlbum and newName.
     */
    public Activity activity;

    /**
     * Success step after RenameTask's RELATIVE_PATH update: flags the album as renamed, refreshes
     * its row, puts a cached album back into App.listCache and records it; any exception is
     * swallowed so the caller still posts the success step.
     */
    private void refreshAlbum(boolean cacheable, FolderItem item) {
        try {
            item.renamed = true;

            //update view
            UiUtils.updateFolderItem(item);

            if (cacheable) {
                App.listCache.updateFolderCache(new ArrayList<>(Arrays.asList(item)), true);
            }
            PlaybackRecords.recordLastPlayedAsync(item.getId());

        } catch (Exception e) {
        }
    }

    /**
     * The folder's path below its storage volume with a trailing "/", the form of MediaStore's
     * RELATIVE_PATH: "/storage/emulated/0/Movies/Old" gives "Movies/Old/".
     */
    private static String toRelativePath(String dirPath) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String rest;
        // Matching root plus "/" keeps a sibling such as "/storage/emulated/01/x" from being cut
        // as if it lay under a root of "/storage/emulated/0".
        if (dirPath.startsWith(root + "/")) {
            rest = dirPath.substring(root.length() + 1);
        } else {
            // Other volumes are mounted as /storage/<volume id>/.
            String[] parts = dirPath.split("/", 4);
            rest = parts.length == 4 ? parts[3] : "";
        }
        // The trailing "/" is what updateRelativePaths strips with lastIndexOf to reach the
        // parent.
        return rest.endsWith("/") ? rest : rest + "/";
    }

    /**
     * Returns false on the first item whose MediaStore update throws. Items already updated stay
     * updated. The loop runs over a copy of album.mediaItems, so changes to that list during the
     * loop cannot throw ConcurrentModificationException.
     */
    boolean updateRelativePaths(FolderItem album, String newName, String newDirPath) {
        //将相对路径更新为文件夹更名后的路径，包含父文件夹
        for (MediaItem item : new ArrayList<>(album.mediaItems)) {
            // The in-memory path changes before the MediaStore write, so an item whose update
            // throws keeps its new path even though the method returns false.
            item.setPath(item.getPath().replace(album.getPath(), newDirPath));
            ContentResolver contentResolver = App.getContext().getContentResolver();
            ContentValues values = new ContentValues();
            try {
                // The album's RELATIVE_PATH loses its last segment and newName is appended. For
                // example, "a/b/" gives fp "a/b" and then "a/New/". "b/" gives "New/".
                String relPath = toRelativePath(album.getPath());
                String fp = relPath.substring(0, relPath.lastIndexOf("/"));
                String relativePath;
                if (fp.contains("/")) {
                    relativePath = fp.substring(0, fp.lastIndexOf("/")) + "/" + newName + "/";
                } else {
                    relativePath = newName + "/";
                }
                // Every item gets the same RELATIVE_PATH and keeps its file name; this method
                // moves no file on disk itself.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                contentResolver.update(item.getUri(), values, null, null);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * When FileUtils finds no document URI for the file, the SD permission dialog is posted to the
     * UI thread and false is returned without trying the move; otherwise the result of
     * FileUtils.moveFile is returned, with exceptions turned into false.
     */
    private boolean moveMediaFile(MediaItem item, String newPath, Activity activity) {
        if (FileUtils.getDocumentUri(new File(item.getPath()), false, App.getContext()) == null) {
            UiUtils.runOnUiThread(activity, () -> promptSdPermission(activity));
            return false;
        }

        try {
            boolean moved = FileUtils.moveFile(activity, new File(item.getPath()), new File(newPath));
            if (!moved) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Refuses a target that already exists, so no file is overwritten; SD-card files go through
     * moveMediaFile, others through File.renameTo, whose false return reports failure.
     */
    private boolean renameMediaFile(MediaItem item, Activity activity, String newPath) {
        //检测重名
        if (new File(newPath).exists()) {
            return false;
        }
        boolean result;
        // 重命名
        if (FileUtils.isOnSdCard(new File(item.getPath()), App.getContext())) {
            result = moveMediaFile(item, newPath, activity);
        } else {
            result = new File(item.getPath()).renameTo(new File(newPath));
        }
        return result;
    }

    /**
     * Runs on the worker thread started by renameMedia below R; only a successful disk rename
     * leads to the MediaStore update, otherwise the failure toast is shown.
     */
    private void moveAndUpdate(MediaItem item, Activity activity, String newPath, Runnable updateView, ContentValues contentValues) {
        boolean result = renameMediaFile(item, activity, newPath);
        if (result) {
            updateMediaPath(item, activity, updateView, newPath, contentValues);
        } else {
            App.mediaRenamer.showRenameResult(false, activity);
        }

    }

    /**
     * Below R, SD-card files only get a permission check on a worker thread. On R and later, the
     * dialog is parked in App.pendingRenameDialog while write access is requested, and it is
     * dismissed if the request throws.
     */
    private void requestRename(MediaItem item, Activity activity, AlertDialog dialog) {
        // Below R nothing is checked for files outside the SD card.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (FileUtils.isOnSdCard(new File(item.getPath()), App.getContext())) {
                new Thread(() -> confirmRename(item, activity, dialog)).start();
            }
        }
        // On R and later this runs as soon as the rename dialog opens, so the write grant is asked
        // before the user types a name; the request goes out with request code 150.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            App.pendingRenameDialog = dialog;
            List<MediaItem> mediaItems = new ArrayList<>();
            mediaItems.add(item);
            try {
                requestWriteAccess(mediaItems, activity);
            } catch (Exception e) {
                if (App.pendingRenameDialog != null) {
                    App.pendingRenameDialog.dismiss();
                    App.pendingRenameDialog = null;
                }
            }
        }
    }

    /**
     * Worker-thread check: only when FileUtils finds no document URI is the storage root stored in
     * App.currentPath and the SD permission dialog posted to the UI thread over the open rename
     * dialog.
     */
    private void confirmRename(MediaItem item, Activity activity, AlertDialog dialog) {
        if (FileUtils.getDocumentUri(new File(item.getPath()), false, App.getContext()) == null) {
            App.currentPath = FileUtils.getStorageRoot(new File(item.getPath()), activity);
            UiUtils.runOnUiThread(activity, () -> deferSdPermissionDialog(activity, dialog));
        }
    }

    private void deferSdPermissionDialog(Activity activity, AlertDialog dialog) {
        showSdPermissionDialog(activity, dialog);
    }

    /**
     * Same steps as confirmRename for the album folder, called with true where confirmRename
     * passes false.
     */
    private void confirmAlbumRename(FolderItem album, Activity activity, AlertDialog dialog) {
        if (FileUtils.getDocumentUri(new File(album.getPath()), true, activity) == null) {
            App.currentPath = FileUtils.getStorageRoot(new File(album.getPath()), activity);
            UiUtils.runOnUiThread(activity, () -> showAlbumPermissionDialog(activity, dialog));
        }
    }

    private void showAlbumPermissionDialog(Activity activity, AlertDialog dialog) {
        showSdPermissionDialog(activity, dialog);
    }

    /**
     * The activity must be a MainActivity, or the cast throws; the list reload scrolls to newPath
     * before the success toast.
     */
    private void notifyAlbumRenamed(Activity activity, String newPath) {
        ((MainActivity) activity).reloadFoldersAndScrollTo(newPath);
        showRenameResult(true, activity);
    }

    /**
     * No rename dialog exists to dismiss here, so null is passed.
     */
    private void promptSdPermission(Activity activity) {
        showSdPermissionDialog(activity, null);
    }

    /**
     * Deletes the target only when it exists and is empty; for a missing path listFiles returns
     * null, the length access throws and the exception is only logged, so a missing or non-empty
     * target is left as it is.
     */
    private void deleteEmptyFolder(final String newDirPath, Activity activity) {
        try {
            File folder = new File(newDirPath);
            if (folder.listFiles().length == 0) {
                FileUtils.deleteFolder(activity, new File(newDirPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level entry points that let the helper runnables run these steps on a given
     * MediaRenamer.
     */
    static void updateAlbumPathsOf(MediaRenamer renamer, FolderItem album, String newPath, String newName, Activity activity, boolean cacheable) {
        renamer.updateAlbumPaths(album, newPath, newName, activity, cacheable);
    }

    static void refreshAlbumOf(MediaRenamer renamer, boolean cacheable, FolderItem album) {
        renamer.refreshAlbum(cacheable, album);
    }

    static boolean updateRelativePathsOf(MediaRenamer renamer, FolderItem album, String newName, String newDirPath) {
        return renamer.updateRelativePaths(album, newName, newDirPath);
    }

    static void postAlbumRenameOf(MediaRenamer renamer, String newDirPath, Activity activity) {
        renamer.postAlbumRename(newDirPath, activity);
    }

    static void deleteEmptyFolderOf(MediaRenamer renamer, String newDirPath, Activity activity) {
        renamer.deleteEmptyFolder(newDirPath, activity);
    }

    /**
     * Below-R follow-up to a successful disk rename, still on the worker thread: contentValues
     * already holds the new DISPLAY_NAME from renameMedia, and DATA is added so one update points
     * the row at newPath.
     */
    private void updateMediaPath(MediaItem item, Activity activity, Runnable updateView, String newPath, ContentValues values) {
        //修改媒体文件路径指向至新位置
        boolean errorOccurred = false;
        try {
            values.put(MediaStore.MediaColumns.DATA, newPath);
            activity.getContentResolver().update(item.getUri(), values, null, null);
        } catch (Exception e) {
            // item.getPath() is still the old path here, since the patch through pendingItem comes
            // further down, so the fallback delete matches the existing row.
            try {
                activity.getContentResolver().delete(
                        item.baseUri,
                        MediaStore.MediaColumns.DATA + " = ? ",
                        new String[]{item.getPath()});
            } catch (Exception ex) {
                e.printStackTrace();
            }
            e.printStackTrace();
            errorOccurred = true;
        }

        PlaybackRecords.recordItemPlayedAsync(item);
        // String.replace swaps every occurrence of the old name: if getName() gives "clip" and
        // pendingName is "trip", "/m/clip.mp4" becomes "/m/trip.mp4".
        pendingItem.setPath(pendingItem.getPath().replace(pendingItem.getName(), pendingName));
        pendingItem.setDisplayName(pendingItem.getDisplayName().replace(pendingItem.getName(), pendingName));
        if (errorOccurred) {
            // The old row is gone, so the renamed file is scanned in again under its new path.
            item.needsRescan = true;
            MediaScannerConnection.scanFile(App.getContext(), new String[]{newPath}, null, null);
            UiUtils.refreshMediaDetails(item, activity);
        }

        // Below R this callback runs on the worker thread, not the UI thread, so it must do its
        // own thread switch for view work.
        if (updateView != null) {
            updateView.run();
        }
    }

    /**
     * Runs on MoveFileRunnable's worker thread after the folder moved: each item's path gets the
     * new folder prefix, so ".../Movies/Old/a.mp4" with newPath ".../Movies/New" becomes
     * ".../Movies/New/a.mp4", and its DATA and BUCKET_DISPLAY_NAME are rewritten.
     */
    private void updateAlbumPaths(FolderItem album, String newPath, String newName, Activity activity, boolean cacheable) {
        // 修改内部文件路径指向文件夹新的位置
        for (MediaItem item : album.mediaItems) {
            if (item != null) {
                // Items marked for rescan or with no path are reloaded first so the prefix replace
                // works on their current path.
                if (item.needsRescan || TextUtils.isEmpty(item.getPath())) {
                    UiUtils.refreshMediaDetails(item, App.getContext());
                }
                // The old path is kept because the fallback delete must match the row's current
                // DATA value.
                String oldPath = item.getPath();
                item.setPath(oldPath.replace(album.getPath(), newPath));
                ContentResolver contentResolver = App.getContext().getContentResolver();

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, item.getPath());
                values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, newName);
                try {
                    contentResolver.update(item.getUri(), values, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        contentResolver.delete(
                                item.baseUri,
                                MediaStore.MediaColumns.DATA + " = ? ",
                                new String[]{oldPath});
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }

                    // The row for the old path is gone, so the new path is scanned in again and
                    // the flag makes the next pass through this loop reload the item first.
                    item.needsRescan = true;
                    MediaScannerConnection.scanFile(App.getContext(), new String[]{item.getPath()}, null, null);
                    UiUtils.refreshMediaDetails(item, App.getContext());
                }
            }
        }
        try {
            // The short pause comes before reading back the first item; an empty mediaItems list
            // makes get(0) throw, which is swallowed, so the album's name and path are still set.
            Thread.sleep(100L);

            UiUtils.refreshMediaDetails(album.mediaItems.get(0), App.getContext());
            album.setDuration(album.mediaItems.get(0).getDuration());

            PlaybackRecords.recordLastPlayedAsync(album.getId());
        } catch (Exception ignore) {
        }
        // Name and path change only after the loop, because every replace above uses
        // album.getPath() as the old prefix.
        album.setName(newName);
        album.setPath(newPath);
    }

    /**
     * Delegated to App.mediaDeleter with request code 150.
     */
    private void requestWriteAccess(List<MediaItem> items, Activity activity) {
        App.mediaDeleter.requestWriteAccess(items, activity, 150);
    }

    /**
     * Asks the user for write access to every non-null item's URI; the outcome comes back to the
     * activity under request code 140.
     */
    public void requestMediaWrite(List<MediaItem> items, Activity activity) {
        if (items == null || items.isEmpty()) return;

        List<Uri> uris = new ArrayList<>();
        for (MediaItem item : items) {
            if (item != null) {
                uris.add(item.getUri());
            }
        }

        try {
            IntentSender sender = null;
            // Below R the sender stays null, requireNonNull throws and the exception is swallowed,
            // so nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sender = MediaStore.createWriteRequest(activity.getContentResolver(), uris).getIntentSender();
            }
            activity.startIntentSenderForResult(
                    Objects.requireNonNull(sender),
                    140, null, 0, 0, 0);
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the target from the item's folder, the new name and the old extension: "/m/clip.mp4"
     * with "trip" gives newDirPath "/m/", ext ".mp4" and newPath "/m/trip.mp4"; a path without "."
     * makes substring(-1) throw and leaves ext empty.
     */
    public void renameMedia(MediaItem item, String newName, Activity activity, Runnable updateView) {
        pendingItem = item;
        pendingName = newName;
        String newDirPath = item.getPath().substring(0, item.getPath().lastIndexOf("/") + 1);
        String ext = "";
        try {
            ext = item.getPath().substring(item.getPath().lastIndexOf("."));
        } catch (Exception e) {
        }
        String newPath = newDirPath + newName + ext;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, newName + ext);
        //重命名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // On R and later only DISPLAY_NAME and DATE_MODIFIED, in seconds, are written to
                // MediaStore; newPath is not used on this branch.
                contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                activity.getContentResolver().update(
                        item.getUri(), contentValues,
                        null, null
                );
                // The MediaStore update succeeded, so the in-memory copy is patched the same way
                // updateMediaPath does below R, and updateView runs on the caller's thread.
                PlaybackRecords.recordItemPlayedAsync(item);
                pendingItem.setPath(pendingItem.getPath().replace(pendingItem.getName(), pendingName));
                pendingItem.setDisplayName(pendingItem.getDisplayName().replace(pendingItem.getName(), pendingName));

                if (updateView != null) {
                    updateView.run();
                }
            } catch (Exception e) {
                App.mediaRenamer.showRenameResult(false, activity);
            }
        } else {
            UiUtils.showAddedToPlaylistTip(activity);
            // Below R the file is renamed on disk first, off the UI thread, and MediaStore is
            // updated afterwards in updateMediaPath.
            new Thread(() -> moveAndUpdate(item, activity, newPath, updateView, contentValues)).start();
        }
    }

    /**
     * Second half of an R-and-later album rename begun by renameAlbum; returns at once while
     * pendingAlbum is null and otherwise hands the work to RenameTask on a new thread.
     */
    public void commitPendingRename(Activity activity) {
        if (pendingAlbum == null) return;
        UiUtils.showAddedToPlaylistTip(activity);
        new Thread(new RenameTask(this, activity)).start();
    }


    public void renameAlbum(FolderItem album, String newName, Activity activity) {
        // The new folder sits beside the old one: "/sd/Movies/Old" with "New" gives
        // "/sd/Movies/New".
        String parentPath = album.getPath().substring(0, album.getPath().lastIndexOf("/"));
        String newDirPath = parentPath + "/" + newName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later the rename waits for the user's write grant on all items; these
            // fields hold what commitPendingRename needs, and RenameTask computes the new folder
            // path again itself.
            pendingAlbum = album;
            this.newName = newName;
            this.activity = activity;
            requestMediaWrite(album.mediaItems, activity);
        } else {
            UiUtils.showAddedToPlaylistTip(activity);
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one; ApplyAlbumRunnable calls it on the UI thread.
            new Handler().post(new AlbumRenameRunnable(this, newDirPath, activity, album, newName));
        }
    }

    /**
     * Can be called from any thread, since the toast is posted through runOnUiThread.
     */
    public void showRenameResult(boolean result, Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(App.getContext(), result ? R.string.rename_success : R.string.rename_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The dialog parameter is the rename dialog underneath, or null; it is dismissed when the user
     * cancels or when no activity can handle the folder picker.
     */
    public void showSdPermissionDialog(Activity activity, AlertDialog dialog) {
        AlertDialog.Builder builder;
        AlertDialog dialog1;
        final View view = activity.getLayoutInflater().inflate(R.layout.get_sd_permission, null);

        builder = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setView(view)
                .setPositiveButton(R.string.get_sd_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        try {
                            // The chosen tree comes back to the activity under request code 8000.
                            activity.startActivityForResult(intent, 8000);
                        } catch (Exception e) {
                            Toast.makeText(activity, R.string.cannot_sd_permission, Toast.LENGTH_LONG).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });

        dialog1 = builder.create();
        // Buttons and window are styled after show(), because AlertDialog creates its buttons only
        // then.
        dialog1.show();
        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog1.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);

        view.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring));
    }

    /**
     * Renames through PlaybackRecords.renamePlaylist on a worker thread, then runs updateView on the UI
     * thread.
     */
    public void showRenamePlaylistDialog(Activity activity, Playlist media, Runnable updateView) {
        final View view = activity.getLayoutInflater().inflate(R.layout.rename_media, null);
        final EditText editText = view.findViewById(R.id.media_name);

        AlertDialog dialog1;
        editText.setText(media.getTitle());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.rename)
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Thread(() -> {
                            PlaybackRecords.renamePlaylist(media, editText.getText().toString());
                            UiUtils.runOnUiThread(activity, () -> {
                                if (updateView != null) {
                                    updateView.run();
                                }
                            });
                        }).start();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog1 = builder.create();
        dialog1.show();
        Button btPositive = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
        btPositive.setTextColor(App.settingsCache.accentColor);
        Button btNegative = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
        btNegative.setTextColor(App.settingsCache.accentColor);
        dialog1.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        view.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring));
        UiUtils.setDialogWidth(dialog1, 0.85f);
    }

    public void showRenameMediaDialog(Activity activity, final MediaItem item, Runnable updateView) {
        final View view = activity.getLayoutInflater().inflate(R.layout.rename_media, null);
        final EditText editText = view.findViewById(R.id.media_name);
        AlertDialog dialog1;
        // The extension is hidden from the edit box: "clip.mp4" shows "clip"; a name without "."
        // is shown whole.
        if (item.getDisplayName().contains(".")) {
            editText.setText(item.getDisplayName().substring(0, item.getDisplayName().lastIndexOf(".")));
        } else {
            editText.setText(item.getDisplayName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.rename)
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty name, or one equal to the item's current getName(), is refused
                        // with the failure toast without touching the file.
                        if (TextUtils.isEmpty(editText.getText().toString()) || item.getName().equals(editText.getText().toString())) {
                            App.mediaRenamer.showRenameResult(false, activity);
                        } else {
                            App.mediaRenamer.renameMedia(item, editText.getText().toString(), activity, updateView);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog1 = builder.create();
        dialog1.show();
        Button btPositive = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
        btPositive.setTextColor(App.settingsCache.accentColor);
        Button btNegative = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
        btNegative.setTextColor(App.settingsCache.accentColor);
        dialog1.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        view.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring));
        UiUtils.setDialogWidth(dialog1, 0.85f);
        // Posted so requestRename runs after the dialog is showing; on R and later the write
        // request then appears over it, and below R the SD permission dialog can dismiss it.
        new Handler().post(() -> requestRename(item, activity, dialog1));
    }

    public void showRenameAlbumDialog(FolderAdapter adapter, Activity activity, FolderItem folder) {
        final View view = activity.getLayoutInflater().inflate(R.layout.rename_media, null);
        final EditText editText = view.findViewById(R.id.media_name);
        editText.setText(folder.getName());
        AlertDialog dialog1;
        // OK goes to RenameClickListener, which checks the name and starts the album rename.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.rename)
                .setView(view)
                .setPositiveButton(R.string.ok, new RenameClickListener(this, editText, activity, adapter, folder))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog1 = builder.create();
        dialog1.show();
        Button btPositive = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
        btPositive.setTextColor(App.settingsCache.accentColor);
        Button btNegative = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
        btNegative.setTextColor(App.settingsCache.accentColor);
        dialog1.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        view.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring));
        UiUtils.setDialogWidth(dialog1, 0.85f);

        // Only below R, and only when both the folder's onSdCard flag and FileUtils agree, is the
        // folder's tree permission checked on a worker thread.
        if (folder.onSdCard && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (FileUtils.isOnSdCard(new File(folder.getPath()), activity)) {
                new Thread(() -> confirmAlbumRename(folder, activity, dialog1)).start();
            }
        }
    }
}
