/*
 * Shared stateless fj function that returns the length of its String argument in UTF-16 units as
 * an Integer; for example, "abc" gives 3.
 */
package unnamed;

import fj.F;

public final class StringLengthFunction implements F {

    public static final StringLengthFunction instance = new StringLengthFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        // A null input throws NullPointerException, and a non-String input throws
        // ClassCastException.
        return ((String) value).length();
    }
}
