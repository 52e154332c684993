package unnamed;

import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.metadata.Metadata;

import java.io.IOException;

/**
 * Peeks the ID3 metadata at the start of an input. A null filter decodes every frame.
 */
public final class MetadataPeeker {

    public Metadata peek(ExtractorInputStream input, MetadataDecoder.Filter filter) throws IOException {
        return new Id3Peeker().peekId3Data(input, filter);
    }
}
