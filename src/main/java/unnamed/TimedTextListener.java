package unnamed;

/**
 * Receives the subtitle text of the IJK kernel's timed-text track.
 */
public interface TimedTextListener {
    void onTimedText(String text);
}
