/*
 * F2 holding one F; each call casts both arguments to P1 and forwards them, with that F, to P1.e.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.P1;

public final class P1CombineFunction implements F2 {
    public final F function;

    public static F2 p1CombineFunction(F function) {
        return new P1CombineFunction(function);
    }

    public P1CombineFunction(F function) {
        this.function = function;
    }

    @Override // fj.F2
    public Object f(Object pa, Object pb) {
        return P1.e(this.function, (P1) pa, (P1) pb);
    }
}
