package unnamed;

/**
 * A row of PlayListRoom: a playlist with its name and creation time.
 */
public class PlayListEntity {

    public long tmId;
    public String playListName;
    public long addTime;
}
