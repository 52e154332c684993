/*
 * An EventPoster that only keeps the tag string given to its constructor.
 */
package unnamed;

public class TaggedPoster implements EventPoster {
    private final String tag;

    public TaggedPoster(String tag) {
        this.tag = tag;
    }
}
