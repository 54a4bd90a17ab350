/*
 * F that casts its argument to Stream and returns Hash.p applied to the captured Hash and that
 * stream. Non-Stream input throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Stream;

public final class HashStreamFunction implements F {
    public final Hash hash;

    public static F create(final Hash hash) {
        return new HashStreamFunction(hash);
    }

    public HashStreamFunction(final Hash hash) {
        this.hash = hash;
    }

    @Override
    public final Object f(final Object o) {
        return Hash.p(this.hash, (Stream)o);
    }
}
