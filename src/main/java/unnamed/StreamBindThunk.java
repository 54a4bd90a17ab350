/*
 * Deferred computation holding a stream and a function; each call to f returns Stream.n applied to
 * both, so no work happens before then.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.data.Stream;

public final class StreamBindThunk implements F0 {

    public final Stream stream;
    public final F mapper;

    public StreamBindThunk(final Stream s, final F m) {
        stream = s;
        mapper = m;
    }

    public static F0 of(Stream stream, F mapper) {
        return new StreamBindThunk(stream, mapper);
    }

    @Override public Object f() {
        return Stream.n(stream, mapper);
    }
}
