/*
 * Holds an F8 and four fixed values and exposes them as a one-argument F.
 */
package unnamed;

import fj.F;
import fj.F8;
import fj.Function;


public final class ApplyFunction5 implements F {
    public final F8 function;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ApplyFunction5(F8 f8, Object obj, Object obj2, Object obj3, Object obj4) {
        this.function = f8;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    public static F create(F8 f8, Object obj, Object obj2, Object obj3, Object obj4) {
        return new ApplyFunction5(f8, obj, obj2, obj3, obj4);
    }

    @Override // fj.F
    public Object f(Object obj) {
        // Passes the function, the four stored values in constructor order and then the input as
        // the last argument to Function.V, and returns its result unchanged.
        return Function.V(this.function, this.first, this.second, this.third, this.fourth, obj);
    }
}
