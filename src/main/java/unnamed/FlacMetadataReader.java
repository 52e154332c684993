/*
 * Parses the header section of a FLAC stream from an ExtractorInput. The four-byte stream marker
 * is first checked or read. Then readMetadataBlock handles one metadata block per call and returns
 * whether that block's header marked it as the last. It dispatches on the block type to the
 * stream-info, seek-table, Vorbis-comment and picture readers, and each result replaces the
 * FlacStreamMetadata held in a shared FlacStreamMetadataHolder with an updated copy. Because every
 * non-stream-info block needs metadata already in the holder, the stream-info block has to be read
 * first.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class FlacMetadataReader {

    /**
     * Reads a whole block of length bytes, header included, then skips the 4-byte header so
     * parsing starts at the comment data.
     */
    private static List<String> readVorbisComments(ExtractorInput input, int length) throws IOException {
        // The length passed in already includes the 4-byte block header, because readMetadataBlock
        // adds 4 to the declared length.
        ParsableByteArray buffer = new ParsableByteArray(length);
        input.readFully(buffer.getData(), 0, length);
        buffer.skipBytes(4);
        // Arrays.asList gives a fixed-size list view over the returned comments array.
        return Arrays.asList(VorbisUtil.readVorbisCommentHeader(buffer, false, false).comments);
    }

    public static void readStreamMarker(ExtractorInput input) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(4);
        // readFully consumes the marker, so the input is left at the first metadata block;
        // isStreamMarkerPresent only peeks.
        input.readFully(buffer.getData(), 0, 4);
        // 1716281667 is the "fLaC" marker
        if (buffer.readUnsignedInt() != 1716281667L) {
            throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.", null);
        }
    }

    private static FlacStreamMetadata readStreamInfoBlock(ExtractorInput input) throws IOException {
        // 38 bytes are the 4-byte block header plus 34 bytes of stream info, and the offset 4
        // tells FlacStreamMetadata to start after the header.
        byte[] data = new byte[38];
        input.readFully(data, 0, data.length);
        return new FlacStreamMetadata(data, 4);
    }

    /**
     * Expects the buffer at a block header. It skips the first header byte and reads the 24-bit
     * length, and it always leaves the buffer just past the block, even when the table ends early.
     */
    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray buffer) {
        buffer.skipBytes(1);
        int length = buffer.readUnsignedInt24();
        long position = ((long) buffer.getPosition()) + ((long) length);
        // each seek point takes 18 bytes
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = buffer.readLong();
            // A sample number of -1 ends the table, and the arrays are cut to the points already
            // read, so a -1 at index 3 leaves 3 points.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = buffer.readLong();
            // Each point is 8 + 8 + 2 bytes, and the last 2 are not kept.
            buffer.skipBytes(2);
        }
        // Jumps to the end recorded from the header, covering unread points after a -1 and any
        // leftover bytes.
        buffer.skipBytes(
                (int) (position - ((long) buffer.getPosition())));
        return new FlacStreamMetadata.SeekTable(sampleNumbers, offsets);
    }

    private static FlacStreamMetadata.SeekTable readSeekTableBlock(ExtractorInput input,
                                                                   int length) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(length);
        input.readFully(buffer.getData(), 0, length);
        return parseSeekTable(buffer);
    }

    public static boolean readMetadataBlock(
            ExtractorInput input, FlacStreamMetadataHolder flacStreamMetadataHolder)
            throws IOException {
        // The header is only peeked, so each branch below reads or skips the block from its header
        // onward and leaves the input at the next block.
        input.resetPeekPosition();
        ParsableBitArray parsableBitArray = new ParsableBitArray(new byte[4]);
        input.peekFully(parsableBitArray.data, 0, 4);
        boolean isLastBlock = parsableBitArray.readBit();
        int blockType = parsableBitArray.readBits(7);
        // Adding 4 makes blockLength cover the header too, so a declared length of 100 gives 104.
        int blockLength = parsableBitArray.readBits(24) + 4;
        if (blockType == 0) {
            flacStreamMetadataHolder.streamMetadata = readStreamInfoBlock(input);
        } else {
            FlacStreamMetadata flacStreamMetadata = flacStreamMetadataHolder.streamMetadata;
            if (flacStreamMetadata == null) {
                // A block other than stream info that arrives before stream info has been read
                // fails here.
                throw new IllegalArgumentException();
            } else if (blockType == 3) {
                flacStreamMetadataHolder.streamMetadata =
                        flacStreamMetadata.copyWithSeekTable(readSeekTableBlock(input, blockLength));
            } else if (blockType == 4) {
                flacStreamMetadataHolder.streamMetadata =
                        flacStreamMetadata.copyWithVorbisComments(readVorbisComments(input, blockLength));
            } else if (blockType != 6) {
                // Types other than 0, 3, 4 and 6 are skipped whole, header included.
                input.skipFully(blockLength);
            } else {
                ParsableByteArray buffer = new ParsableByteArray(blockLength);
                input.readFully(buffer.getData(), 0, blockLength);
                // Skips the header so PictureFrame.fromPictureBlock starts at the picture data.
                buffer.skipBytes(4);
                flacStreamMetadataHolder.streamMetadata = flacStreamMetadata
                        .copyWithPictureFrames(ListFactory.of(PictureFrame.fromPictureBlock(buffer)));
            }
        }
        return isLastBlock;
    }

    /**
     * Lets readMetadata work through peeking, then skips forward by as many bytes as were peeked,
     * so the ID3 data counts as consumed.
     */
    public static Metadata peekMetadata(ExtractorInput input, boolean decodeAll) throws IOException {
        input.resetPeekPosition();
        long peekPosition = input.getPeekPosition();
        Metadata readMetadata = readMetadata(input, decodeAll);
        input.skipFully((int) (input.getPeekPosition() - peekPosition));
        return readMetadata;
    }

    /**
     * When decodeAll is false, NO_FRAMES_PREDICATE is passed as the frame filter. A missing or
     * empty result gives null, not an empty Metadata.
     */
    public static Metadata readMetadata(ExtractorInput input, boolean decodeAll) throws IOException {
        Id3Decoder.FramePredicate filter = null;
        if (!decodeAll) {
            filter = Id3Decoder.NO_FRAMES_PREDICATE;
        }
        Metadata metadata = new Id3Peeker().peekId3Data(input, filter);
        if (metadata == null || metadata.length() == 0) {
            return null;
        }
        return metadata;
    }

    public static int readFrameSyncCode(ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        ParsableByteArray buffer = new ParsableByteArray(2);
        input.peekFully(buffer.getData(), 0, 2);
        int header = buffer.readUnsignedShort();
        // Only the top 14 bits of the 16-bit value are compared. The peek position is reset on
        // both paths, so nothing is consumed either way.
        if (header >> 2 == 16382) {
            input.resetPeekPosition();
            return header;
        }
        input.resetPeekPosition();
        throw ParserException.createForMalformedContainer("First frame does not start with sync code.", null);
    }

    /**
     * Peeks from the current peek position without resetting it first, and consumes nothing.
     */
    public static boolean isStreamMarkerPresent(ExtractorInput input) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(4);
        input.peekFully(buffer.getData(), 0, 4);
        return buffer.readUnsignedInt() == 1716281667L;
    }

    /**
     * A mutable box handed to each readMetadataBlock call so that call can store the copy built
     * from its block.
     */
    public static final class FlacStreamMetadataHolder {
        public FlacStreamMetadata streamMetadata;

        public FlacStreamMetadataHolder(FlacStreamMetadata flacStreamMetadata) {
            this.streamMetadata = flacStreamMetadata;
        }
    }
}
