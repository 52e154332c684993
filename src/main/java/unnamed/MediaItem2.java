package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for one item's title, timing, visibility and tracks. Only the title getter guards
 * against null.
 */
public class MediaItem2 {

    private String title = "";
    private long durationMs;
    private long positionMs;
    private boolean selected = false;
    private boolean visible = false;
    public boolean enabled = false;
    private List<MediaItem> tracks = new ArrayList<>();

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTracks(List<MediaItem> tracks) {
        // Keeps the caller's list itself, and getTracks returns that same list, so changes on
        // either side are shared.
        this.tracks = tracks;
    }
    public void commitPosition(){
       PlaybackRecords.recordPlayTimeAsync(getDurationMs());
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setPositionMs(long positionMs) {
        this.positionMs = positionMs;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        // setTitle accepts null, so null is mapped to an empty string here.
        return title != null ? title : "";
    }

    public List<MediaItem> getTracks() {
        return tracks;
    }

    public long computeProgress() {
        return PlaybackRecords.getPlayTime(this);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getPositionMs() {
        return positionMs;
    }

}
