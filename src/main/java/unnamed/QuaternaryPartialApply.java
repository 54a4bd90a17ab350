/*
 * Holds an F4 and one value; each f call passes the function, the stored value and the call
 * argument to Function.B.
 */
package unnamed;

import fj.F;
import fj.F4;
import fj.Function;

public final class QuaternaryPartialApply implements F {
	public final F4 function;
	public final Object value;

	public static F of(F4 function, Object value) {
		return new QuaternaryPartialApply(function, value);
	}

	public QuaternaryPartialApply(F4 function, Object value) {
		this.function = function;
		this.value = value;
	}

	@Override
	public Object f(Object value) {
		// this.value is the stored field, while the bare value is the call argument that shadows
		// it.
		return Function.B(function, this.value, value);
	}
}
