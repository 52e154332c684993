package unnamed;

/**
 * A row of LastPosRoom: the stored resume position of a media item.
 */
public class ItemDurationRecord {

    public long mediaId;
    public long lastPos;
}
