/*
 * Shared stateless F that passes any argument to NonEmptyList.c and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.NonEmptyList;

public final class NonEmptyListFactory implements F {
    public static final NonEmptyListFactory INSTANCE = new NonEmptyListFactory();

    public static F nonEmptyListFactory() {
        return INSTANCE;
    }

    public NonEmptyListFactory() {
    }

    @Override // fj.F
    public Object f(Object value) {
        return NonEmptyList.c(value);
    }
}
