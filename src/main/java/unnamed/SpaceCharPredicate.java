/*
 * Shared F that unboxes its argument as a Character and returns, boxed as a Boolean, whether
 * Character.isSpaceChar accepts it.
 */
package unnamed;

import fj.F;

public final class SpaceCharPredicate implements F {
    public static final SpaceCharPredicate INSTANCE;

    static {
        INSTANCE = new SpaceCharPredicate();
    }

    public static F getInstance() {
        return SpaceCharPredicate.INSTANCE;
    }

    @Override
    public final Object f(final Object o) {
        return Character.isSpaceChar((char)o);
    }
}
