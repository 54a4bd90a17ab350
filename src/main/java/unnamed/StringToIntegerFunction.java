package unnamed;

import fj.F;
import fj.function.Integers;

/**
 * A function that passes a String object to {@link Integers}.
 */
public final class StringToIntegerFunction implements F {

    public static final StringToIntegerFunction INSTANCE = new StringToIntegerFunction();

    /**
     * Returns the instance of this function.
     * @return the instance
     */
    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(final Object item) {
        // Input must be a String; the result is what Integers.a returns for it.
        return Integers.a((String) item);
    }
}
