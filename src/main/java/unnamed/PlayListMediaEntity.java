package unnamed;

/**
 * A row of PlayListMediaRelationRoom: one media item in one playlist.
 */
public class PlayListMediaEntity {

    public long tmId;
    public long playListId;
    public long mediaId;
    public long addTime;
}
