package unnamed;

/**
 * One entry of the player's list: the address to play and the title to show.
 */
public class VideoEntry {
    private final String url;
    private final String title;

    public VideoEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
