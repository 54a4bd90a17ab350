/*
 * Deferred getter over a P3 tuple: each f call invokes tuple._1() again instead of caching a value
 * at construction.
 */
package unnamed;

import fj.F0;
import fj.P3;

public final class FirstElementSupplier2 implements F0 {
	public final P3 tuple;

	public static F0 of(P3 tuple) {
		return new FirstElementSupplier2(tuple);
	}

	public FirstElementSupplier2(P3 tuple) {
		this.tuple = tuple;
	}

	@Override
	public Object f() {
		return tuple._1();
	}
}
