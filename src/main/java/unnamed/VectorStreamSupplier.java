/*
 * F0 that wraps a V4 and calls toStream() on it again each time f is invoked, so no stream is
 * cached.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;
import fj.data.vector.V4;

public final class VectorStreamSupplier<T> implements F0<Stream<T>> {

    public final V4<T> vector;

    public VectorStreamSupplier(final V4<T> vector) {
        this.vector = vector;
    }

    @Override
    public Stream<T> f() {
        return vector.toStream();
    }

    public static <T> F0<Stream<T>> of(final V4<T> vector) {
        return new VectorStreamSupplier<T>(vector);
    }
}
