/*
 * fj function holding another function; for each input it returns Option.B called with that
 * function and the input, in that order.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionMapFunction implements F {

    public final F function;

    public OptionMapFunction(final F function) {
        super();
        this.function = function;
    }

    public static F create(final F function) {
        return new OptionMapFunction(function);
    }

    @Override
    public final Object f(final Object value) {
        return Option.B(function, value);
    }
}
