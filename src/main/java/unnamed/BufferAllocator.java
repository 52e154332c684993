package unnamed;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Allocator of fixed-size buffers that keeps freed ones for reuse up to a target size.
 */
public final class BufferAllocator implements Allocator {
    private final DefaultAllocator allocator;

    public BufferAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.allocator = new DefaultAllocator(trimOnReset, individualAllocationSize);
    }

    /**
     * Frees kept buffers beyond the target size.
     */
    public void trim() {
        allocator.trim();
    }

    public int getTotalBytesAllocated() {
        return allocator.getTotalBytesAllocated();
    }

    public void setTargetBufferSize(int targetBufferSize) {
        allocator.setTargetBufferSize(targetBufferSize);
    }
}
