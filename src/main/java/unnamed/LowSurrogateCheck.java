/*
 * Singleton predicate that unboxes a Character and returns a boxed Boolean telling whether it is a
 * UTF-16 low surrogate.
 */
package unnamed;

import fj.F;


public final class LowSurrogateCheck implements F {
    public static final LowSurrogateCheck INSTANCE = new LowSurrogateCheck();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object value) {
        // For example U+DC00 gives true and the letter a gives false.
        return Character.isLowSurrogate(((Character) value).charValue());
    }
}
