/*
 * Shared stateless F that casts its argument to V6 and returns its _6() element.
 */
package unnamed;

import fj.F;
import fj.data.vector.V6;

public final class SixthElementFunction implements F {
	public static final SixthElementFunction instance = new SixthElementFunction();

	public static F getInstance() {
		return instance;
	}

	@Override
	public Object f(Object vector) {
		return ((V6) vector)._6();
	}
}
