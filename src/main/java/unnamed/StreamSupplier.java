/*
 * Deferred fj supplier holding a Stream. Each call to f invokes the stream's g and then returns
 * the same stream object.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;

public final class StreamSupplier implements F0 {

    public final Stream stream;

    public StreamSupplier(final Stream stream) {
        super();
        this.stream = stream;
    }

    public static F0 create(final Stream stream) {
        return new StreamSupplier(stream);
    }

    @Override
    public final Object f() {
        final Stream stream = this.stream;

        // Any return value of g is discarded; f returns the stored stream itself.
        stream.g();
        return stream;
    }
}
