package unnamed;

/**
 * The renderers of a player.
 */
public interface Renderers {
}
