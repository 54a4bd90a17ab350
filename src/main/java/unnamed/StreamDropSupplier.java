/*
 * Supplier that keeps a stream and a count. Each time f is called, it returns the result of the
 * stream's d0 for that count, without caching it.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;

public final class StreamDropSupplier implements F0 {

    public final Stream stream;
    public final int count;

    public StreamDropSupplier(Stream stream, int count) {
        this.stream = stream;
        this.count = count;
    }

    public static F0 of(Stream stream, int count) {
        return new StreamDropSupplier(stream, count);
    }

    @Override
    public Object f() {
        return stream.d0(count);
    }
}
