/*
 * Turns a one-argument F into an F4; each call passes the stored function and all four inputs, in
 * order, to Function.F0.
 */
package unnamed;

import fj.F;
import fj.F4;
import fj.Function;


public final class CreateFunction4 implements F4 {
    public final F function;

    public CreateFunction4(F f) {
        this.function = f;
    }

    public static F4 create(F f) {
        return new CreateFunction4(f);
    }

    @Override // fj.F4
    public Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        return Function.F0(this.function, obj, obj2, obj3, obj4);
    }
}
