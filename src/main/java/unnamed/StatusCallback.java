package unnamed;

/**
 * Receives the status text of a media scan, such as how many videos are read so far.
 */
public interface StatusCallback {
    void onStatus(String message);
}
