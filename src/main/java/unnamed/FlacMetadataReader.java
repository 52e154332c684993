package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class FlacMetadataReader {

    /**
     * Reads a whole block of i bytes, header included, then skips the 4-byte header so parsing
     * starts at the comment data.
     */
    private static List<String> readVorbisComments(ExtractorInputStream input, int i) throws IOException {
        ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(i);
        input.readFully(parsableByteBuffer.getData(), 0, i);
        parsableByteBuffer.skipBytes(4);
        return Arrays.asList(VorbisCommentParser.parse(parsableByteBuffer, false, false).comments);
    }

    public static void readStreamMarker(ExtractorInputStream input) throws IOException {
        ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(4);
        input.readFully(parsableByteBuffer.getData(), 0, 4);
        // 1716281667 is the "fLaC" marker
        if (parsableByteBuffer.readUnsignedInt() != 1716281667L) {
            throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.", null);
        }
    }

    private static FlacStreamInfo readStreamInfoBlock(ExtractorInputStream input) throws IOException {
        // 38 bytes are the 4-byte block header plus a 34-byte stream info body; the offset 4
        // passed below skips that header.
        byte[] data = new byte[38];
        input.readFully(data, 0, data.length);
        return new FlacStreamInfo(data, 4);
    }

    public static FlacStreamInfo.SeekTable parseSeekTable(ParsableByteBuffer parsableByteBuffer) {
        int i;
        // Skips the header byte holding the last-block flag and type, leaving the 24-bit body
        // length next.
        parsableByteBuffer.skipBytes(1);
        int length = parsableByteBuffer.readUnsignedInt24();
        // Position just past the block body, used at the end to skip whatever the loop leaves
        // unread.
        long position = ((long) parsableByteBuffer.getPosition()) + ((long) length);
        // each seek point takes 18 bytes
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (i = 0; i < pointCount; i++) {
            long sampleNumber = parsableByteBuffer.readLong();
            // A sample number of -1 ends the table early; both arrays are cut to the i points
            // already stored.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = parsableByteBuffer.readLong();
            // Each point is an 8-byte sample number, an 8-byte offset and 2 skipped bytes.
            parsableByteBuffer.skipBytes(2);
        }
        // Skips trailing bytes, whether left by an early stop or by a length not divisible by 18;
        // for length 40 that is 2 points (36 bytes) and 4 skipped bytes.
        parsableByteBuffer.skipBytes(
                (int) (position - ((long) parsableByteBuffer.getPosition())));
        return new FlacStreamInfo.SeekTable(sampleNumbers, offsets);
    }

    private static FlacStreamInfo.SeekTable readSeekTableBlock(ExtractorInputStream input,
                                                               int i) throws IOException {
        ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(i);
        input.readFully(parsableByteBuffer.getData(), 0, i);
        return parseSeekTable(parsableByteBuffer);
    }

    public static boolean readMetadataBlock(
            ExtractorInputStream input, FlacStreamMetadataHolder flacStreamMetadataHolder)
            throws IOException {
        // The header is only peeked, so the read position stays at the block start.
        input.resetPeekPosition();
        ParsableBitArray parsableBitArray = new ParsableBitArray(new byte[4]);
        input.peekFully(parsableBitArray.data, 0, 4);
        boolean isLastBlock = parsableBitArray.readBit();
        int blockType = parsableBitArray.readBits(7);
        // The 4 added bytes cover the unconsumed header, so every branch reads or skips the whole
        // block.
        int blockLength = parsableBitArray.readBits(24) + 4;
        if (blockType == 0) {
            flacStreamMetadataHolder.streamMetadata = readStreamInfoBlock(input);
        } else {
            FlacStreamInfo flacStreamInfo = flacStreamMetadataHolder.streamMetadata;
            // Stream info (type 0) must come first; any other block before it throws.
            if (flacStreamInfo == null) {
                throw new IllegalArgumentException();
            } else if (blockType == 3) {
                flacStreamMetadataHolder.streamMetadata =
                        flacStreamInfo.withSeekTable(readSeekTableBlock(input, blockLength));
            } else if (blockType == 4) {
                flacStreamMetadataHolder.streamMetadata =
                        flacStreamInfo.withVorbisComments(readVorbisComments(input, blockLength));
            } else if (blockType != 6) {
                input.skipFully(blockLength);
            } else {
                ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(blockLength);
                input.readFully(parsableByteBuffer.getData(), 0, blockLength);
                parsableByteBuffer.skipBytes(4);
                flacStreamMetadataHolder.streamMetadata = flacStreamInfo
                        .withPictureFrames(ListFactory.of(PictureFrame.fromPictureBlock(parsableByteBuffer.array)));
            }
        }
        // The caller should stop after the block whose flag is set.
        return isLastBlock;
    }

    public static Metadata peekMetadata(ExtractorInputStream input, boolean decodeAll) throws IOException {
        input.resetPeekPosition();
        long peekPosition = input.getPeekPosition();
        Metadata readMetadata = readMetadata(input, decodeAll);
        // Consumes exactly the bytes peeked while decoding, so the read position ends after the
        // metadata.
        input.skipFully((int) (input.getPeekPosition() - peekPosition));
        return readMetadata;
    }

    public static Metadata readMetadata(ExtractorInputStream input, boolean decodeAll) throws IOException {
        MetadataDecoder.Filter filter = null;
        if (!decodeAll) {
            filter = MetadataDecoder.SKIP_DATA;
        }
        Metadata metadata = new MetadataPeeker().peek(input, filter);
        // A null result, or one whose count call returns 0, becomes null.
        if (metadata == null || metadata.length() == 0) {
            return null;
        }
        return metadata;
    }

    public static int readFrameSyncCode(ExtractorInputStream input) throws IOException {
        input.resetPeekPosition();
        ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(2);
        input.peekFully(parsableByteBuffer.getData(), 0, 2);
        int header = parsableByteBuffer.readUnsignedShort();
        // The top 14 bits must be 16382; for example 0xFFF8 >> 2 = 0x3FFE. The peek is reset on
        // both paths, so nothing is consumed and all 16 bits are returned.
        if (header >> 2 == 16382) {
            input.resetPeekPosition();
            return header;
        }
        input.resetPeekPosition();
        throw ParserException.createForMalformedContainer("First frame does not start with sync code.", null);
    }

    /**
     * Peeks only and does not reset the peek position first; readStreamMarker is the version that
     * consumes.
     */
    public static boolean isStreamMarkerPresent(ExtractorInputStream input) throws IOException {
        ParsableByteBuffer parsableByteBuffer = new ParsableByteBuffer(4);
        input.peekFully(parsableByteBuffer.getData(), 0, 4);
        return parsableByteBuffer.readUnsignedInt() == 1716281667L;
    }

    /**
     * Mutable holder; each parsed block replaces streamMetadata with a new derived copy.
     */
    public static final class FlacStreamMetadataHolder {
        public FlacStreamInfo streamMetadata;

        public FlacStreamMetadataHolder(FlacStreamInfo flacStreamInfo) {
            this.streamMetadata = flacStreamInfo;
        }
    }
}
