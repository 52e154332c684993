package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the media store with its videos. Dates are in milliseconds.
 */
public class FolderItem {

    private long id;
    private String name;
    public String path;
    public List<MediaItem> mediaItems = new ArrayList<>();
    public long dateModified;
    private long addTime;
    private long duration;
    /**
     * The storage volume name, "" for the internal one.
     */
    public String volume = "";
    public boolean selected = false;
    public boolean hidden = false;
    public boolean pinned = false;
    public boolean onSdCard = false;
    /**
     * Set when the folder is kept in the folder cache, which must follow a move or rename.
     */
    public boolean cached = false;
    public boolean renamed = false;
    /**
     * Set while the add time still has to be read from the first item.
     */
    public boolean needsRefresh = true;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMediaCount() {
        return mediaItems == null ? 0 : mediaItems.size();
    }

    /**
     * The path of the first item, or null for an empty folder.
     */
    public String getCoverPath() {
        if (getMediaCount() == 0) {
            return null;
        }
        return mediaItems.get(0).getPath();
    }

    /**
     * The sum of the item sizes; items without a size count as 0.
     */
    public long getSize() {
        long total = 0;
        if (mediaItems != null) {
            for (MediaItem item : mediaItems) {
                if (item != null && item.getSize() != null) {
                    total += item.getSize();
                }
            }
        }
        return total;
    }

    /**
     * When the folder was last opened, or its modified date if it never was.
     */
    public long getDateAccessed() {
        return PlaybackRecords.getLastPlayed(this);
    }

    /**
     * Stores now as the folder's last opened time.
     */
    public void recordOpen() {
        PlaybackRecords.recordLastPlayedAsync(id);
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
