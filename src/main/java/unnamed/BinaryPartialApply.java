/*
 * Holds a function and one value; each f call passes the function, the stored value and the call
 * argument to Function.z0.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class BinaryPartialApply implements F {
	public final F function;
	public final Object value;

	public static F of(F function, Object value) {
		return new BinaryPartialApply(function, value);
	}

	public BinaryPartialApply(F function, Object value) {
		this.function = function;
		this.value = value;
	}

	@Override
	public Object f(Object value) {
		// this.value is the stored field, while the bare value is the call argument that shadows
		// it.
		return Function.z0(function, this.value, value);
	}
}
