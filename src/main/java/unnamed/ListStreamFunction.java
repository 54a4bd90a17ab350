/*
 * Turns an F into an F2 that passes the function, the first argument as is, and the second cast to
 * Stream, to List.h0.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.List;
import fj.data.Stream;


public final class ListStreamFunction implements F2 {
    public final F function;

    public ListStreamFunction(F f) {
        this.function = f;
    }

    public static F2 create(F f) {
        return new ListStreamFunction(f);
    }

    @Override // fj.F2
    public Object f(Object obj, Object obj2) {
        return List.h0(this.function, obj, (Stream) obj2);
    }
}
