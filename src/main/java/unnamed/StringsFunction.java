/*
 * Shared stateless F whose f casts its argument to String and returns Strings.a of it.
 */
package unnamed;

import fj.F;
import fj.function.Strings;

public final class StringsFunction implements F {
    public static final StringsFunction INSTANCE = new StringsFunction();

    public static F stringsFunction() {
        return INSTANCE;
    }

    public StringsFunction() {
    }

    @Override // fj.F
    public Object f(Object s) {
        return Strings.a((String) s);
    }
}
