/*
 * Lazy F0 around a stored Iteratee$IterV$g: nothing runs until f is called, and each call invokes
 * the iteratee's b method afresh and returns its result.
 */
package unnamed;

import fj.F0;
import fj.data.Iteratee$IterV$g;

public final class IterVResultSupplier implements F0 {
    public final Iteratee$IterV$g iteratee;

    public IterVResultSupplier(Iteratee$IterV$g iteratee) {
        this.iteratee = iteratee;
    }

    public static F0 create(Iteratee$IterV$g iteratee) {
        return new IterVResultSupplier(iteratee);
    }

    @Override
    public Object f() {
        return iteratee.b();
    }
}
