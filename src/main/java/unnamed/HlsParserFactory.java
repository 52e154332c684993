package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class HlsParserFactory implements PlaylistLoaderFactory {
    @Override
    public ParsingLoadable.Parser<PlaylistData> createPrimaryLoader() {
        // The first load is parsed with no earlier playlists.
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser<PlaylistData> createLoader(
            com.google.android.exoplayer2.source.hls.playlist.Oooooooooooooooooooooooooooooo masterPlaylist,
            com.google.android.exoplayer2.source.hls.playlist.Ooooooooooooooooooooooooooooooo previousMediaPlaylist) {
        // Later loads hand masterPlaylist and previousMediaPlaylist to the parser.
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }
}
