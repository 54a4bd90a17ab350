package unnamed;

import fj.F;
import fj.data.Stream;

/**
 * A class used to partially apply stream's cons method.
 */
public final class StreamConsFn implements F {

    public final Stream stream;

    public StreamConsFn(final Stream p) {
        stream = p;
    }

    public static F of(final Stream p) {
        return new StreamConsFn(p);
    }

    @Override
    public Object f(final Object value) {
        // Prepends the argument to the bound stream, which becomes the tail.
        return stream.cons(value);
    }
}
