/*
 * A shared, stateless function that turns a NonEmptyList into an ordinary List holding the same
 * elements, so the result is never empty.
 */
package unnamed;

import fj.F;
import fj.data.NonEmptyList;

public final class NonEmptyListToList implements F {
    public static final NonEmptyListToList INSTANCE = new NonEmptyListToList();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object nonEmptyList) {
        return ((NonEmptyList<?>)nonEmptyList).toList();
    }
}
