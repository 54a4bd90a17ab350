/*
 * Shared stateless F2 that casts both arguments to LazyString and passes them, first then second,
 * to LazyString.c.
 */
package unnamed;

import fj.F2;
import fj.data.LazyString;

public final class LazyStringConcat implements F2 {
	public static final LazyStringConcat instance = new LazyStringConcat();

	public static F2 getInstance() {
		return instance;
	}

	@Override
	public Object f(Object first, Object second) {
		return LazyString.c((LazyString) first, (LazyString) second);
	}
}
