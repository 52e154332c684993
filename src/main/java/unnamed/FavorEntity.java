package unnamed;

/**
 * A row of FavorRoom: a favourite file by its media id.
 */
public class FavorEntity {

    public long fileId;
}
