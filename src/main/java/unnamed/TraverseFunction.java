/*
 * Binds an F3 and one value; each call passes the function, that value and the input to
 * PTraversal$e.I and returns its result.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;


public final class TraverseFunction implements F {
    public final F3 function;
    public final Object value;

    public TraverseFunction(F3 f3, Object obj) {
        this.function = f3;
        this.value = obj;
    }

    public static F create(F3 f3, Object obj) {
        return new TraverseFunction(f3, obj);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return PTraversal$e.I(this.function, this.value, obj);
    }
}
