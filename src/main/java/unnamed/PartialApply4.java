/*
 * Fixes an F and three arguments. Each f call passes them with its own argument to Function.e0, in
 * the order function, arg1, arg2, arg3, e. The stored values are final and reused on every call.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class PartialApply4 implements F {
    public final F function;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public static F partialApply4(F function, Object arg1, Object arg2, Object arg3) {
        return new PartialApply4(function, arg1, arg2, arg3);
    }

    public PartialApply4(F function, Object arg1, Object arg2, Object arg3) {
        this.function = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // fj.F
    public Object f(Object e) {
        return Function.e0(this.function, this.arg1, this.arg2, this.arg3, e);
    }
}
