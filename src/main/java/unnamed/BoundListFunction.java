/*
 * Binds one argument ahead of a list argument for List.A.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class BoundListFunction implements F {

    public final F function;

    public final Object bound;

    public BoundListFunction(final F function, final Object valueA) {
        this.function = function;
        bound = valueA;
    }

    @Override
    public Object f(final Object value) {
        // The argument is cast to fj List, so any other type throws ClassCastException; the stored
        // function and bound value are passed first.
        return List.A(function, bound, (List) value);
    }

    public static F bind(final F function, final Object arg) {
        return new BoundListFunction(function, arg);
    }
}
