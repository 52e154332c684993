/*
 * Declares a factory for ExoPlayer parsers that yield HLS playlists: one method takes no
 * arguments, the other receives a multivariant playlist and a media playlist.
 */
package unnamed;

public interface PlaylistLoaderFactory {

  com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist> createPrimaryLoader();

  com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist> createLoader(
      com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist playlist,
      com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist relatedPlaylist);
}
