package unnamed;

/**
 * A row of LastTimeRoom: when a media item was last played.
 */
public class ItemPlayedRecord {

    public long mediaId;
    public long lastTime;
}
