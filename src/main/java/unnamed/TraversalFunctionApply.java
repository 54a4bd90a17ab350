/*
 * Pairs a PTraversal with a function. Each f call passes the traversal, the function and the call
 * argument to the static PTraversal$a.R and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$a;

public final class TraversalFunctionApply implements F {
	public final PTraversal traversal;
	public final F function;

	public static F of(PTraversal traversal, F function) {
		return new TraversalFunctionApply(traversal, function);
	}

	public TraversalFunctionApply(PTraversal traversal, F function) {
		this.traversal = traversal;
		this.function = function;
	}

	@Override
	public Object f(Object argument) {
		return PTraversal$a.R(traversal, function, argument);
	}
}
