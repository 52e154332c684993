/*
 * Package-private callback interface with a single no-argument method, onDismissed, returning
 * nothing.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

interface DismissListener {
    void onDismissed();
}
