package unnamed;

/**
 * What the player plays after an entry: the list once in order, the list in a loop, the same entry
 * again, or a random entry.
 */
public enum PlayMode {
    playorder,
    playloop,
    playone,
    playrandom
}
