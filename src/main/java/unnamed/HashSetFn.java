/*
 * Holds a Hash and on each call casts its argument to Set and returns Hash.m of both.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Set;


public final class HashSetFn implements F {

	public final Hash hash;

	public HashSetFn(Hash hash) {
		this.hash = hash;
	}

	public static F of(Hash hash) {
		return new HashSetFn(hash);
	}

	@Override
	public Object f(Object s) {
		return Hash.m(hash, (Set) s);
	}
}
