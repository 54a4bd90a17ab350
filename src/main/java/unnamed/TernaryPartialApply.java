/*
 * Holds an F3; each f call passes it, with the call argument, to Function.k and returns the
 * result.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.Function;

public final class TernaryPartialApply implements F {
	public final F3 function;

	public static F of(F3 function) {
		return new TernaryPartialApply(function);
	}

	public TernaryPartialApply(F3 function) {
		this.function = function;
	}

	@Override
	public Object f(Object value) {
		return Function.k(function, value);
	}
}
