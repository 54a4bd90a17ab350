/*
 * Singleton function that casts its argument to Validation and returns the result of Validation.k
 * on it.
 */
package unnamed;

import fj.F;
import fj.data.Validation;

public final class ValidationUnwrapFunction implements F {

    public static final ValidationUnwrapFunction INSTANCE = new ValidationUnwrapFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return Validation.k(((Validation) x0));
    }
}
