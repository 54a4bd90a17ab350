/*
 * Function that captures a Hash and, when applied, casts its argument to Option and returns Hash.d
 * of the two; a non-Option argument throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Option;

public final class HashOptionFunction implements F {

    public final Hash hash;

    public HashOptionFunction(Hash hash) {
        this.hash = hash;
    }

    public static F of(Hash hash) {
        return new HashOptionFunction(hash);
    }

    @Override
    public Object f(Object obj) {
        return Hash.d(hash, (Option) obj);
    }
}
