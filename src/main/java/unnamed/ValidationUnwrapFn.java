/*
 * Shared function that casts its argument to a Validation, unchecked for its type parameters, and
 * returns Validation.j applied to it.
 */
package unnamed;

import fj.F;
import fj.data.Validation;

public final class ValidationUnwrapFn implements F {
    public static final ValidationUnwrapFn INSTANCE = new ValidationUnwrapFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Validation.j((Validation<Object, Object>)param);
    }
}
