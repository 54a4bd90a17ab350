/*
 * Shared stateless F that casts its argument to V8 and returns the result of its toStream. One
 * instance serves all callers.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;

public final class V8ToStreamFunction implements F {
    public static final V8ToStreamFunction INSTANCE;

    static {
        INSTANCE = new V8ToStreamFunction();
    }

    public static F getInstance() {
        return V8ToStreamFunction.INSTANCE;
    }

    @Override
    public final Object f(final Object o) {
        return ((V8)o).toStream();
    }
}
