package unnamed;

import fj.F;
import fj.P;

/**
 * A function that passes its input to {@link P}.
 */
public final class LazyValueFunction implements F {

    public static final LazyValueFunction INSTANCE = new LazyValueFunction();

    /**
     * Returns the instance.
     * @return the instance
     */
    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(final Object item) {
        // Each input is passed to P.L and the result returned.
        return P.L(item);
    }
}
