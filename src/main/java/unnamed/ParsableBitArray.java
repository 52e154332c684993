package unnamed;

/**
 * Reads bits from data, most significant bit first.
 */
public final class ParsableBitArray {

    public final byte[] data;
    private final com.google.android.exoplayer2.util.ParsableBitArray bits;

    public ParsableBitArray(byte[] data) {
        this.data = data;
        this.bits = new com.google.android.exoplayer2.util.ParsableBitArray(data);
    }

    public boolean readBit() {
        return bits.readBit();
    }

    public int readBits(int numBits) {
        return bits.readBits(numBits);
    }
}
