/*
 * Fixes an F5 plus two leading arguments. Each f call hands the function, arg1, arg2 and then its
 * own argument to Function.E, in that order.
 */
package unnamed;

import fj.F;
import fj.F5;
import fj.Function;

public final class PartialApply3 implements F {
    public final F5 function;
    public final Object arg1;
    public final Object arg2;

    public static F partialApply3(F5 function, Object arg1, Object arg2) {
        return new PartialApply3(function, arg1, arg2);
    }

    public PartialApply3(F5 function, Object arg1, Object arg2) {
        this.function = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // fj.F
    public Object f(Object d) {
        return Function.E(this.function, this.arg1, this.arg2, d);
    }
}
