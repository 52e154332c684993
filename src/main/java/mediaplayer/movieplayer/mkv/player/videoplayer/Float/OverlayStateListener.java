/*
 * Package-private callback interface with two no-argument methods, one for hidden and one for
 * shown.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

interface OverlayStateListener {
    void onOverlayHidden();
    void onOverlayShown();
}
