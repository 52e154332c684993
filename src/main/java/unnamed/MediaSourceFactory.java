package unnamed;

/**
 * Builds the media sources a player plays.
 */
public interface MediaSourceFactory {
}
