package unnamed;

/**
 * A row of LastTimeFolderRoom: when a folder was last opened.
 */
public class LastPlayedRecord {

    public long folderId;
    public long lastTime;
}
