/*
 * Partially applies an F6: the first three arguments are fixed at construction and the fourth
 * comes from f.
 */
package unnamed;

import fj.F;
import fj.F6;
import fj.Function;

public final class BoundFunction6 implements F {

    public final F6 function;

    public final Object first;
    public final Object second;
    public final Object third;

    public BoundFunction6(final F6 function, final Object valueA, final Object valueB, final Object valueC) {
        this.function = function;
        first = valueA;
        second = valueB;
        third = valueC;
    }

    @Override
    public Object f(final Object value) {
        // The three stored values go first, in order, and the incoming value is passed last to
        // Function.I.
        return Function.I(function, first, second, third, value);
    }

    public static F bind(final F6 function, final Object value1, final Object value2, final Object value3) {
        return new BoundFunction6(function, value1, value2, value3);
    }
}
