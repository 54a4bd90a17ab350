/*
 * Holds one function and, when applied, casts its argument to F and hands both to Function.u,
 * returning its result.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class FunctionCompositionFunction implements F {
    public final F function;

    public FunctionCompositionFunction(F function) {
        this.function = function;
    }

    public static F create(F function) {
        return new FunctionCompositionFunction(function);
    }

    @Override
    public Object f(Object arg) {
        // The stored function goes first, the argument second.
        return Function.u(function, (F) arg);
    }
}
