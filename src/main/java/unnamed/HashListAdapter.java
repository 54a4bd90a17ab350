/*
 * Holds one Hash and on each f call passes it, with the argument cast to List, to Hash.c; a
 * non-List argument throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.List;

public final class HashListAdapter implements F {
    public final Hash hash;

    public static F hashListAdapter(Hash hash) {
        return new HashListAdapter(hash);
    }

    public HashListAdapter(Hash hash) {
        this.hash = hash;
    }

    @Override // fj.F
    public Object f(Object as) {
        return Hash.c(this.hash, (List) as);
    }
}
