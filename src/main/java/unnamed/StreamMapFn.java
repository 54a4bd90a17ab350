package unnamed;

import fj.F;
import fj.data.Stream;

/**
 * Binds a stream and a function to {@code Stream.k0}, taking the other stream as
 * the remaining argument so that it can be used as an F.
 */
public final class StreamMapFn implements F {

    public final Stream stream;
    public final F mapper;

    public StreamMapFn(final Stream p, final F g) {
        stream = p;
        mapper = g;
    }

    public static F of(final Stream stream, final F mapper) {
        return new StreamMapFn(stream, mapper);
    }

    /**
     * The argument must be a Stream. The bound stream is the receiver, and the bound function
     * comes first.
     */
    @Override public Object f(final Object p) {
        return stream.k0(mapper, (Stream) p);
    }
}
