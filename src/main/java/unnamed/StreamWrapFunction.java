/*
 * Shared stateless fj function that returns Stream.h applied to its input.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class StreamWrapFunction implements F {

    public static final StreamWrapFunction instance = new StreamWrapFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Stream.h(value);
    }
}
