package unnamed;

/**
 * Posts the messages of an event component; implementations add their own means of output.
 */
public interface EventPoster {
}
