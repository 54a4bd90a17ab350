/*
 * Maps a boxed Character to Character.toUpperCase of it through the shared INSTANCE, so 'a' gives
 * 'A' and characters without an upper case come back unchanged.
 */
package unnamed;

import fj.F;

public final class CharToUpperCaseFunction implements F {
    public static final CharToUpperCaseFunction INSTANCE = new CharToUpperCaseFunction();

    public static F charToUpperCaseFunction() {
        return INSTANCE;
    }

    public CharToUpperCaseFunction() {
    }

    @Override // fj.F
    public Object f(Object c) {
        return Character.valueOf(Character.toUpperCase(((Character) c).charValue()));
    }
}
