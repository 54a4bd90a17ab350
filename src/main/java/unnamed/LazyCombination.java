/*
 * Deferred computation holding two P1 values and an F2; nothing runs until f() is called, which
 * then evaluates first.g(combiner, second) anew on each call.
 */
package unnamed;

import fj.F0;
import fj.F2;
import fj.P1;

public final class LazyCombination implements F0 {

    public final P1 first;

    public final F2 combiner;

    public final P1 second;

    public LazyCombination(P1 p1, F2 f2, P1 p12) {
        first = p1;
        combiner = f2;
        second = p12;
    }

    public static F0 of(P1 first, F2 f2, P1 p1) {
        return new LazyCombination(first, f2, p1);
    }

    @Override
    public Object f() {
        return first.g(combiner, second);
    }
}
