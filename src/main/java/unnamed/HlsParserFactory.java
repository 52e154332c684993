/*
 * Supplies ExoPlayer HLS playlist parsers to a loader: the first playlist is parsed with no prior
 * context, while later loads get a parser built from the multivariant playlist and the previous
 * media playlist. Each call returns a new HlsPlaylistParser.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class HlsParserFactory implements PlaylistLoaderFactory {
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPrimaryLoader() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createLoader(
            HlsMultivariantPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }
}
