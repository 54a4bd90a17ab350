/*
 * Singleton function that unboxes a Character argument and returns its Unicode directionality from
 * Character.getDirectionality, boxed as a Byte.
 */
package unnamed;

import fj.F;


public final class CharDirectionalityFunction implements F {
    public static final CharDirectionalityFunction INSTANCE = new CharDirectionalityFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object value) {
        // A non-Character argument fails with ClassCastException before the lookup runs.
        return Character.getDirectionality(((Character) value).charValue());
    }
}
