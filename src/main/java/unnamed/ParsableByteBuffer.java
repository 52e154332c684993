package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * A byte array read from front to back, big-endian.
 */
public final class ParsableByteBuffer {

    public final ParsableByteArray array;

    public ParsableByteBuffer(int limit) {
        this.array = new ParsableByteArray(limit);
    }

    public byte[] getData() {
        return array.getData();
    }

    public int getPosition() {
        return array.getPosition();
    }

    public void skipBytes(int bytes) {
        array.skipBytes(bytes);
    }

    public int readUnsignedShort() {
        return array.readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return array.readUnsignedInt24();
    }

    public long readUnsignedInt() {
        return array.readUnsignedInt();
    }

    public long readLong() {
        return array.readLong();
    }
}
