/*
 * Holds two values and on each call passes them and then the argument, in that order, to P.D and
 * returns its result.
 */
package unnamed;

import fj.F;
import fj.P;


public final class BinaryApplyFn implements F {

	public final Object first;
	public final Object second;

	public BinaryApplyFn(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public static F of(Object first, Object second) {
		return new BinaryApplyFn(first, second);
	}

	@Override
	public Object f(Object arg1) {
		return P.D(first, second, arg1);
	}
}
