/*
 * Holds an F3 and two values. Each f call passes the function, first, second and the call argument
 * to the static PTraversal$e.O, in that order, and returns its result unchanged.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;

public final class TernaryTraversalApply implements F {
	public final F3 function;
	public final Object first;
	public final Object second;

	public static F of(F3 function, Object first, Object second) {
		return new TernaryTraversalApply(function, first, second);
	}

	public TernaryTraversalApply(F3 function, Object first, Object second) {
		this.function = function;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object f(Object argument) {
		return PTraversal$e.O(function, first, second, argument);
	}
}
