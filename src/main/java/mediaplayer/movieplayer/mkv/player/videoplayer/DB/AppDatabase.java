/*
 * Abstract Room database type that exposes playback data through one PlaybackDao accessor.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.DB;

import androidx.room.RoomDatabase;

import unnamed.PlaybackDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PlaybackDao getPlaybackDao();
}
