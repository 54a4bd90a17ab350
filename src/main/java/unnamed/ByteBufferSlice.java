/*
 * Immutable holder for a ByteBuffer, an offset, a limit, a capacity and a second buffer used for
 * reading. It only stores what the constructor receives and checks no range, so the three longs
 * are not tied to either buffer's real bounds. The static getters return the matching field of a
 * given slice.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferSlice {
    public final ByteBuffer buffer;
    public final long offset;
    public final long limit;
    public final long capacity;
    public final ByteBuffer readBuffer;

    public ByteBufferSlice(ByteBuffer buffer, long offset, long limit, long capacity, ByteBuffer readBuffer) {
        this.buffer = buffer;
        this.offset = offset;
        this.limit = limit;
        this.capacity = capacity;
        this.readBuffer = readBuffer;
    }

    public static ByteBuffer getBuffer(ByteBufferSlice slice) {
        return slice.buffer;
    }

    public static long getOffset(ByteBufferSlice slice) {
        return slice.offset;
    }

    public static long getLimit(ByteBufferSlice slice) {
        return slice.limit;
    }

    public static long getCapacity(ByteBufferSlice slice) {
        return slice.capacity;
    }

    public static ByteBuffer getReadBuffer(ByteBufferSlice slice) {
        return slice.readBuffer;
    }
}
