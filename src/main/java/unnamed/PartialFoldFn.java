/*
 * Holds an F3 and a fixed value; each call passes both, followed by its argument, to
 * PTraversal$e.P and returns that result.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;


public final class PartialFoldFn implements F {

	public final F3 function;
	public final Object value;

	public PartialFoldFn(F3 function, Object value) {
		this.function = function;
		this.value = value;
	}

	public static F of(F3 function, Object value) {
		return new PartialFoldFn(function, value);
	}

	@Override
	public Object f(Object arg1) {
		return PTraversal$e.P(function, value, arg1);
	}
}
