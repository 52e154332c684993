package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.util.List;

/**
 * The stream info of a FLAC stream, with the seek table, comments and pictures read so far. Each
 * with method returns a new copy.
 */
public final class FlacStreamInfo {

    public final FlacStreamMetadata metadata;

    /**
     * Parses the 34-byte stream info body that starts at offset in data.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        this(new FlacStreamMetadata(data, offset));
    }

    private FlacStreamInfo(FlacStreamMetadata metadata) {
        this.metadata = metadata;
    }

    public FlacStreamInfo withSeekTable(SeekTable seekTable) {
        return new FlacStreamInfo(metadata.copyWithSeekTable(seekTable));
    }

    public FlacStreamInfo withVorbisComments(List<String> comments) {
        return new FlacStreamInfo(metadata.copyWithVorbisComments(comments));
    }

    public FlacStreamInfo withPictureFrames(List<PictureFrame> pictureFrames) {
        return new FlacStreamInfo(metadata.copyWithPictureFrames(pictureFrames));
    }

    /**
     * Seek points: the sample number of each point and its byte offset.
     */
    public static class SeekTable extends FlacStreamMetadata.SeekTable {
        public SeekTable(long[] pointSampleNumbers, long[] pointOffsets) {
            super(pointSampleNumbers, pointOffsets);
        }
    }
}
