package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Loads the videos from the media store and groups them by folder. Every folder is kept here,
 * the hidden ones included, but App's lists leave the hidden folders and their videos out.
 */
public class ListCache {

    /**
     * The video table of one storage volume.
     */
    public static class MediaCollection {
        public final String volumeName;
        public final Uri uri;

        MediaCollection(String volumeName, Uri uri) {
            this.volumeName = volumeName;
            this.uri = uri;
        }
    }

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.Video.VideoColumns.DURATION
    };

    /**
     * The columns read, with the volume name on the versions that have it.
     */
    private static String[] getProjection() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return PROJECTION;
        }
        String[] projection = Arrays.copyOf(PROJECTION, PROJECTION.length + 1);
        projection[PROJECTION.length] = MediaStore.MediaColumns.VOLUME_NAME;
        return projection;
    }

    /**
     * The status line is updated after every this many videos.
     */
    private static final int STATUS_STEP = 20;

    /**
     * Every folder of the last scan by id, hidden ones included.
     */
    private final Map<Long, FolderItem> folderCache = new LinkedHashMap<>();
    private boolean valid = false;

    /**
     * Reads all videos and fills App.videoGroups (one group: the visible folders), App.folders,
     * App.mediaItems (the visible videos), both in their saved sorts, and App.mediaItemsById (every
     * video). Without forceReload, a scan that is still valid is reused. callback, if not null,
     * gets the status text as the videos are read.
     */
    public synchronized List<List<FolderItem>> scanMedia(Context context, boolean forceReload, StatusCallback callback) {
        if (!forceReload && valid && App.videoGroups != null) {
            return App.videoGroups;
        }
        List<Long> hiddenIds = App.hideFolderManager.loadHiddenFolderIds();
        List<Long> pinnedIds = App.pinnedStore.getPinnedFolderIds();
        Map<Long, FolderItem> folders = new LinkedHashMap<>();
        List<MediaItem> visibleItems = new ArrayList<>();
        Map<Long, MediaItem> itemsById = new HashMap<>();

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                getProjection(), null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                int total = cursor.getCount();
                int read = 0;
                while (cursor.moveToNext()) {
                    MediaItem item = readMediaItem(cursor, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                    long bucketId = getLong(cursor, MediaStore.Video.VideoColumns.BUCKET_ID);
                    FolderItem folder = folders.get(bucketId);
                    if (folder == null) {
                        folder = newFolder(context, cursor, bucketId, item);
                        folder.hidden = hiddenIds.contains(bucketId);
                        folder.pinned = pinnedIds.contains(bucketId);
                        folders.put(bucketId, folder);
                    }
                    item.hidden = folder.hidden;
                    item.onSdCard = folder.onSdCard;
                    folder.mediaItems.add(item);
                    folder.dateModified = Math.max(folder.dateModified, item.getDateModified());
                    itemsById.put(item.getId(), item);
                    if (!folder.hidden) {
                        visibleItems.add(item);
                    }
                    read++;
                    if (callback != null && (read % STATUS_STEP == 0 || read == total)) {
                        callback.onStatus(context.getString(R.string.scan_status, read, total));
                    }
                }
            } finally {
                cursor.close();
            }
        }

        List<FolderItem> visibleFolders = new ArrayList<>();
        for (FolderItem folder : folders.values()) {
            if (!folder.hidden) {
                visibleFolders.add(folder);
            }
        }
        SortOptionsView videoSort = new SortPreferences();
        ListSorter.sortEntries(visibleItems, videoSort.sortBy, videoSort.sortOrder);
        SortOptionsView folderSort = new FolderSortHelper();
        ListSorter.sortFolders(visibleFolders, folderSort.sortBy, folderSort.sortOrder);
        folderCache.clear();
        folderCache.putAll(folders);
        List<List<FolderItem>> groups = new ArrayList<>();
        groups.add(visibleFolders);
        App.mediaItems = visibleItems;
        App.mediaItemsById = itemsById;
        App.folders = new ArrayList<>(visibleFolders);
        App.videoGroups = groups;
        valid = true;
        return groups;
    }

    private FolderItem newFolder(Context context, Cursor cursor, long bucketId, MediaItem firstItem) {
        FolderItem folder = new FolderItem();
        folder.setId(bucketId);
        folder.setName(getString(cursor, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
        String path = firstItem.getPath();
        folder.setPath(path == null ? "" : new File(path).getParent());
        String volume = getString(cursor, MediaStore.MediaColumns.VOLUME_NAME);
        folder.volume = volume == null ? "" : volume;
        folder.onSdCard = path != null && FileUtils.isOnSdCard(new File(path), context);
        folder.cached = true;
        return folder;
    }

    /**
     * Rescans the media store now.
     */
    public void reload() {
        scanMedia(App.getContext(), true, null);
    }

    /**
     * Makes the next load read the media store again.
     */
    public synchronized void invalidate() {
        valid = false;
    }

    /**
     * A new list of the visible videos, scanning first when no valid scan exists.
     */
    public synchronized List<MediaItem> loadAllVideos() {
        scanMedia(App.getContext(), false, null);
        return new ArrayList<>(App.mediaItems);
    }

    /**
     * Sorts the videos by the saved video sort settings.
     */
    public void prepareVideos(List<MediaItem> items) {
        SortOptionsView sortOptions = new SortPreferences();
        ListSorter.sortEntries(items, sortOptions.sortBy, sortOptions.sortOrder);
    }

    /**
     * Registers the videos under their ids in App.mediaItemsById.
     */
    public void cacheVideos(List<MediaItem> items) {
        for (MediaItem item : items) {
            App.mediaItemsById.put(item.getId(), item);
        }
    }

    /**
     * Splits the list, in its order, into runs of items from the same day of the given date, each
     * run holding at most maxPerGroup items.
     */
    public List<List<MediaItem>> groupByDate(List<MediaItem> items, DateField field, int maxPerGroup) {
        List<List<MediaItem>> groups = new ArrayList<>();
        List<MediaItem> group = null;
        String groupDay = null;
        for (MediaItem item : items) {
            String day = field == DateField.DATATAKEN ? item.altDateLabel : item.dateText;
            if (group == null || !day.equals(groupDay) || group.size() >= maxPerGroup) {
                group = new ArrayList<>();
                groups.add(group);
                groupDay = day;
            }
            group.add(item);
        }
        return groups;
    }

    /**
     * How much of the video with this id was watched, in percent of duration: the stored resume
     * position, 0 when none is stored or the duration is unknown.
     */
    public double getProgress(long id, long duration) {
        if (duration <= 0) {
            return 0;
        }
        long position = PlaybackRecords.getItemDuration(App.mediaItemsById.get(id));
        return Math.min(100.0, position * 100.0 / duration);
    }

    public Cursor queryMediaByUri(Context context, Uri uri, int mediaType, boolean isExternal) {
        return context.getContentResolver().query(uri, getProjection(), null, null, null);
    }

    public Cursor queryMediaByPath(Context context, String path, int mediaType, boolean isExternal) {
        return context.getContentResolver().query(getCollectionUri(mediaType, isExternal), getProjection(),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{path}, null);
    }

    /**
     * Builds an item from the cursor's current row; columns the cursor lacks are left unset. The
     * store's seconds are turned into milliseconds.
     */
    public MediaItem readMediaItem(Cursor cursor, int mediaType) {
        MediaItem item = new MediaItem();
        item.setMediaType(mediaType);
        long id = getLong(cursor, MediaStore.MediaColumns._ID);
        item.setId(id);
        String path = getString(cursor, MediaStore.MediaColumns.DATA);
        item.setPath(path);
        String displayName = getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        if (displayName == null && path != null) {
            displayName = new File(path).getName();
        }
        item.setDisplayName(displayName);
        item.mimeType = getString(cursor, MediaStore.MediaColumns.MIME_TYPE);
        item.setSize(getLong(cursor, MediaStore.MediaColumns.SIZE));
        item.setDateAdded(getLong(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000);
        item.setDateModified(getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED) * 1000);
        item.setDateTaken(getLong(cursor, MediaStore.Video.VideoColumns.DATE_TAKEN));
        item.setResolution((int) getLong(cursor, MediaStore.MediaColumns.HEIGHT),
                (int) getLong(cursor, MediaStore.MediaColumns.WIDTH));
        item.duration = getLong(cursor, MediaStore.Video.VideoColumns.DURATION);
        item.baseUri = getCollectionUri(mediaType, true);
        item.setUri(buildContentUri(id, mediaType));
        return item;
    }

    public Uri buildContentUri(long id, int mediaType) {
        return ContentUris.withAppendedId(getCollectionUri(mediaType, true), id);
    }

    private static Uri getCollectionUri(int mediaType, boolean isExternal) {
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            return isExternal ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        return isExternal ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
    }

    /**
     * The video tables new videos can be added to: first the one of all external volumes, then
     * one per volume of the last scan.
     */
    public synchronized List<MediaCollection> getCollections() {
        List<MediaCollection> collections = new ArrayList<>();
        collections.add(new MediaCollection(MediaStore.VOLUME_EXTERNAL, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (String volume : getVolumeNames()) {
                collections.add(new MediaCollection(volume, MediaStore.Video.Media.getContentUri(volume)));
            }
        }
        return collections;
    }

    /**
     * A new list of the volume names of the scanned folders.
     */
    public synchronized List<String> getVolumeNames() {
        List<String> names = new ArrayList<>();
        for (FolderItem folder : folderCache.values()) {
            if (!folder.volume.isEmpty() && !names.contains(folder.volume)) {
                names.add(folder.volume);
            }
        }
        return names;
    }

    /**
     * The folders hidden now.
     */
    public synchronized List<FolderItem> getFolders(Context context) {
        scanMedia(context, false, null);
        List<Long> hiddenIds = App.hideFolderManager.loadHiddenFolderIds();
        List<FolderItem> result = new ArrayList<>();
        for (FolderItem folder : folderCache.values()) {
            if (hiddenIds.contains(folder.getId())) {
                result.add(folder);
            }
        }
        return result;
    }

    /**
     * Every folder, hidden ones included, that is not in the given list.
     */
    public synchronized List<FolderItem> getFoldersExcept(Context context, List<FolderItem> except) {
        scanMedia(context, false, null);
        List<Long> exceptIds = new ArrayList<>();
        for (FolderItem folder : except) {
            exceptIds.add(folder.getId());
        }
        List<FolderItem> result = new ArrayList<>();
        for (FolderItem folder : folderCache.values()) {
            if (!exceptIds.contains(folder.getId())) {
                result.add(folder);
            }
        }
        return result;
    }

    /**
     * Takes the folders out of the cache before they are moved or renamed (add false), and puts
     * them back afterwards (add true).
     */
    public synchronized void updateFolderCache(List<FolderItem> folders, boolean add) {
        for (FolderItem folder : folders) {
            if (add) {
                folderCache.put(folder.getId(), folder);
                folder.cached = true;
            } else {
                folderCache.remove(folder.getId());
            }
        }
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
