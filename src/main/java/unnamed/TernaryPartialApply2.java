/*
 * Holds a function and two values. Each f call passes the function, first, second and the call
 * argument to Function.a0, in that order, and returns its result.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class TernaryPartialApply2 implements F {
	public final F function;
	public final Object first;
	public final Object second;

	public static F of(F function, Object first, Object second) {
		return new TernaryPartialApply2(function, first, second);
	}

	public TernaryPartialApply2(F function, Object first, Object second) {
		this.function = function;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object f(Object third) {
		return Function.a0(function, first, second, third);
	}
}
