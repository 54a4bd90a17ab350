/*
 * A shared, stateless function that lower-cases a boxed char; its input must be a Character or the
 * cast fails.
 */
package unnamed;

import fj.F;

public final class CharToLowerCaseFunction implements F {
    public static final CharToLowerCaseFunction INSTANCE = new CharToLowerCaseFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object character) {
        return Character.toLowerCase((char)character);
    }
}
