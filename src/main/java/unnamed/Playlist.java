package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved playlist with its title, Room id, creation time and tracks, or the "create new" entry
 * that leads the playlist lists. Only the title getter guards against null.
 */
public class Playlist {

    private String title = "";
    private long id;
    private long addTime;
    private boolean createNew = false;
    private boolean selected = false;
    public boolean pinned = false;
    private List<MediaItem> tracks = new ArrayList<>();

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTracks(List<MediaItem> tracks) {
        // Keeps the caller's list itself, and getTracks returns that same list, so changes on
        // either side are shared.
        this.tracks = tracks;
    }
    public void markPlayed(){
       PlaybackRecords.recordPlayTimeAsync(getId());
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        // setTitle accepts null, so null is mapped to an empty string here.
        return title != null ? title : "";
    }

    public List<MediaItem> getTracks() {
        return tracks;
    }

    public long getDateAccessed() {
        return PlaybackRecords.getPlayTime(this);
    }

    public boolean isCreateNew() {
        return createNew;
    }

    public void setCreateNew(boolean createNew) {
        this.createNew = createNew;
    }

    public long getId() {
        return id;
    }

    public long getAddTime() {
        return addTime;
    }

}
