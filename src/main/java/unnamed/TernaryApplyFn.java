/*
 * Holds a function and three values and, when applied, passes them followed by its argument to
 * Function.b0, returning the result.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class TernaryApplyFn implements F {

	public final F function;
	public final Object first;
	public final Object second;
	public final Object third;

	public TernaryApplyFn(F function, Object first, Object second, Object third) {
		this.function = function;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public static F of(F function, Object first, Object second, Object third) {
		return new TernaryApplyFn(function, first, second, third);
	}

	@Override
	public Object f(Object arg1) {
		// The order is function, first, second, third, then the call argument.
		return Function.b0(function, first, second, third, arg1);
	}
}
