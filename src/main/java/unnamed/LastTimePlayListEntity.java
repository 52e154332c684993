package unnamed;

/**
 * A row of LastTimePlayListRoom: when a playlist was last played, by playlist id.
 */
public class LastTimePlayListEntity {

    public long mediaId;
    public long lastTime;
}
