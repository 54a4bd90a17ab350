/*
 * Deferred call: building it does nothing, and each call to f runs iterV.b with the stored Integer
 * and returns the result.
 */
package unnamed;

import fj.F0;
import fj.data.Iteratee$IterV$d;

public final class IterVThunk implements F0 {

    public final Iteratee$IterV$d iterV;
    public final Integer value;

    public IterVThunk(Iteratee$IterV$d iterV, Integer value) {
        this.iterV = iterV;
        this.value = value;
    }

    public static F0 of(Iteratee$IterV$d iterV, Integer value) {
        return new IterVThunk(iterV, value);
    }

    @Override
    public Object f() {
        return iterV.b(value);
    }
}
