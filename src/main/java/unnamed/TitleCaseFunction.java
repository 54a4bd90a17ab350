/*
 * Shared stateless function that maps a boxed Character to Character.toTitleCase of it, for
 * example 'a' to 'A'; a null argument throws on unboxing.
 */
package unnamed;

import fj.F;

public final class TitleCaseFunction implements F {

    public static final TitleCaseFunction INSTANCE = new TitleCaseFunction();

    public static F instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj) {
        return Character.valueOf(Character.toTitleCase(((Character) obj).charValue()));
    }
}
