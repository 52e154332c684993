package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * The media input a metadata reader reads and peeks from.
 */
public interface ExtractorInputStream extends ExtractorInput {
}
