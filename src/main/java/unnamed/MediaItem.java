package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * One video or image from the media store. Dates, durations and positions are in milliseconds.
 * Items are compared by identity, so lists and maps find the same object they were given.
 */
public class MediaItem {

    private long id;
    private String displayName;
    private String path;
    private Uri uri;
    /**
     * The collection URI the item was read from, used to delete rows by path.
     */
    public Uri baseUri;
    public boolean isExternal = true;
    /**
     * Set while the item is known only by its path, so details are looked up by path.
     */
    public boolean pathOnly = false;
    public boolean onSdCard = false;
    public boolean hidden = false;
    public boolean needsRescan = false;
    public boolean showCheck = false;
    public String mimeType;
    private int mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    private Long size;
    private long dateModified;
    private long dateTaken;
    private long dateAdded;
    /**
     * The modified date as yyyy-MM-dd, kept in step by setDateModified.
     */
    public String dateText = "";
    /**
     * The taken date as yyyy-MM-dd, kept in step by setDateTaken.
     */
    public String altDateLabel = "";
    private int width;
    private int height;
    public long duration;
    public String durationText;
    private long position;
    private double progress;
    private boolean selected = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * The display name without its last extension: "clip.final.mp4" gives "clip.final".
     */
    public String getName() {
        if (displayName == null) {
            return "";
        }
        int dot = displayName.lastIndexOf('.');
        return dot > 0 ? displayName.substring(0, dot) : displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isVideo() {
        return mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
        this.dateText = UiUtils.formatDate(dateModified, "yyyy-MM-dd");
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
        this.altDateLabel = UiUtils.formatDate(dateTaken, "yyyy-MM-dd");
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * When the item was last played, or its modified date if it never was.
     */
    public long getDateAccessed() {
        return PlaybackRecords.getItemPlayed(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setResolution(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The resume position: the one set in this run, else the stored one; 0 while the "lastpos"
     * setting is off.
     */
    public long getPosition() {
        if (!App.settingsCache.rememberLastPosition) {
            return 0;
        }
        if (position != 0) {
            return position;
        }
        return PlaybackRecords.getItemDuration(this);
    }

    /**
     * Sets the resume position and stores it; 0 clears the stored one.
     */
    public void setPosition(long position) {
        this.position = position;
        PlaybackRecords.recordItemDurationAsync(this, position);
    }

    /**
     * Watched share in percent, 0 to 100.
     */
    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    /**
     * Stores now as the item's last played time.
     */
    public void markPlayed() {
        PlaybackRecords.recordItemPlayedAsync(this);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The file a cover is drawn from: the item itself, or "" when it has no path.
     */
    public String getCoverPath() {
        return path != null ? path : "";
    }
}
