package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;

/**
 * Reads a Vorbis comment header: the vendor string and the comments.
 */
final class VorbisCommentParser {

    private VorbisCommentParser() {
    }

    static VorbisUtil.CommentHeader parse(ParsableByteBuffer data, boolean hasMetadataHeader,
            boolean hasFramingBit) throws ParserException {
        return VorbisUtil.readVorbisCommentHeader(data.array, hasMetadataHeader, hasFramingBit);
    }
}
