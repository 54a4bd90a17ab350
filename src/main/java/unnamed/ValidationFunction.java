/*
 * Field-free function with a shared INSTANCE that casts its argument to Validation and returns
 * Validation.q applied to it.
 */
package unnamed;

import fj.F;
import fj.data.Validation;

public final class ValidationFunction implements F {
    public static final ValidationFunction INSTANCE = new ValidationFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object validation) {
        return Validation.q((Validation) validation);
    }
}
