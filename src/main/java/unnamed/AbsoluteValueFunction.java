/*
 * Maps a boxed Double to the boxed absolute value of its double through the shared INSTANCE; a
 * non-Double argument throws ClassCastException.
 */
package unnamed;

import fj.F;

public final class AbsoluteValueFunction implements F {
    public static final AbsoluteValueFunction INSTANCE = new AbsoluteValueFunction();

    public static F absoluteValueFunction() {
        return INSTANCE;
    }

    public AbsoluteValueFunction() {
    }

    @Override // fj.F
    public Object f(Object d) {
        return Double.valueOf(Math.abs(((Double) d).doubleValue()));
    }
}
