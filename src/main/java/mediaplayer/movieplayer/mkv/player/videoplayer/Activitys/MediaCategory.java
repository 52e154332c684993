/*
 * Declares three media categories, Video, Folder and Playlist, as plain constants with no fields
 * or behaviour.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

enum MediaCategory {
    Video,
    Folder,
    Playlist;
}
