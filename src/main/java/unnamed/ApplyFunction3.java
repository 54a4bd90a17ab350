/*
 * Turns an F and three fixed values into a one-argument F.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class ApplyFunction3 implements F {
    public final F function;
    public final Object first;
    public final Object second;
    public final Object third;

    public ApplyFunction3(F f, Object obj, Object obj2, Object obj3) {
        this.function = f;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public static F create(F f, Object obj, Object obj2, Object obj3) {
        return new ApplyFunction3(f, obj, obj2, obj3);
    }

    @Override // fj.F
    public Object f(Object obj) {
        // Passes the function, then first, second and third in constructor order, then the call's
        // input as the last argument, to Function.t0, and returns its result.
        return Function.t0(this.function, this.first, this.second, this.third, obj);
    }
}
