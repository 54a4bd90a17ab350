/*
 * Holds a function and a fixed value; each call passes both, then its own argument, to Function.y0
 * and returns the result.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class ApplyBinaryFn implements F {

	public final F function;
	public final Object value;

	public ApplyBinaryFn(F function, Object value) {
		this.function = function;
		this.value = value;
	}

	public static F of(F function, Object value) {
		return new ApplyBinaryFn(function, value);
	}

	@Override
	public Object f(Object arg1) {
		return Function.y0(function, value, arg1);
	}
}
