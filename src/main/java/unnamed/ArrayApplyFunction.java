/*
 * Function wrapper whose f casts its argument to Array and passes it, with the stored function, to
 * F1Functions.q.
 */
package unnamed;

import fj.F;
import fj.F1Functions;
import fj.data.Array;

public final class ArrayApplyFunction implements F {
	public final F function;

	public static F of(F function) {
		return new ArrayApplyFunction(function);
	}

	public ArrayApplyFunction(F function) {
		this.function = function;
	}

	@Override
	public Object f(Object array) {
		// An argument that is not an Array throws ClassCastException before q is called.
		return F1Functions.q(function, (Array) array);
	}
}
