/*
 * Turns an F2 and one fixed argument into a one-argument F; each call passes the function, that
 * argument and the call's input to Function.w.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.Function;


public final class ApplyFunction2 implements F {
    public final F2 function;
    public final Object argument;

    public ApplyFunction2(F2 f2, Object obj) {
        this.function = f2;
        this.argument = obj;
    }

    public static F create(F2 f2, Object obj) {
        return new ApplyFunction2(f2, obj);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return Function.w(this.function, this.argument, obj);
    }
}
