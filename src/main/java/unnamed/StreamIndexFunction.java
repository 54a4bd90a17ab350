/*
 * Holds one Stream and looks up the element at the Integer position given to f through
 * Stream.index; a null argument fails on unboxing.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class StreamIndexFunction implements F {
    public final Stream stream;

    public static F streamIndexFunction(Stream stream) {
        return new StreamIndexFunction(stream);
    }

    public StreamIndexFunction(Stream stream) {
        this.stream = stream;
    }

    @Override // fj.F
    public Object f(Object n) {
        return this.stream.index((Integer) n);
    }
}
