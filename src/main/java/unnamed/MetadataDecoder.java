package unnamed;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Filters for the metadata frames that get decoded.
 */
public final class MetadataDecoder {

    /**
     * Decides per frame whether it is decoded.
     */
    public interface Filter extends Id3Decoder.FramePredicate {
    }

    /**
     * Decodes no frame.
     */
    public static final Filter SKIP_DATA = (majorVersion, id0, id1, id2, id3) -> false;

    private MetadataDecoder() {
    }
}
