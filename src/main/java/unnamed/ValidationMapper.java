/*
 * Binds a function; each application casts the argument to Validation and returns F1Functions.A
 * applied to the function and that validation.
 */
package unnamed;

import fj.F;
import fj.F1Functions;
import fj.data.Validation;

public final class ValidationMapper implements F {
    public final F function;

    public ValidationMapper(F function) {
        this.function = function;
    }

    public static F create(F function) {
        return new ValidationMapper(function);
    }

    @Override
    public Object f(Object arg) {
        return F1Functions.A(function, (Validation) arg);
    }
}
