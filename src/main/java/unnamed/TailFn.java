/*
 * Shared function returning the tail of a given List; a non-List argument throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.List;


public final class TailFn implements F {

	public static F getInstance() {
		return instance;
	}

	public static final TailFn instance = new TailFn();

	@Override
	public Object f(Object arg1) {
		return ((List) arg1).tail();
	}
}
