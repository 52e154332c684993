package unnamed;

public interface PlaylistLoaderFactory {

  com.google.android.exoplayer2.upstream.Ooooooooooooooooooooooooo.Oooooooooooooooooooooooooooooooooo<PlaylistData> createPrimaryLoader();

  /**
   * Unlike createPrimaryLoader, this loader is built for a given playlist paired with a related
   * one.
   */
  com.google.android.exoplayer2.upstream.Ooooooooooooooooooooooooo.Oooooooooooooooooooooooooooooooooo<PlaylistData> createLoader(
      com.google.android.exoplayer2.source.hls.playlist.Oooooooooooooooooooooooooooooo playlist,
      com.google.android.exoplayer2.source.hls.playlist.Ooooooooooooooooooooooooooooooo relatedPlaylist);
}
