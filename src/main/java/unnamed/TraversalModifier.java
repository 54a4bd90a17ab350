/*
 * Curried form of PTraversal.modify: given a function from A to B, f returns the traversal's
 * function from S to T.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;

public final class TraversalModifier<S, T, A, B> implements F<F<A, B>, F<S, T>> {
	public final PTraversal<S, T, A, B> traversal;

	public static <S, T, A, B> F<F<A, B>, F<S, T>> of(PTraversal<S, T, A, B> traversal) {
		return new TraversalModifier<>(traversal);
	}

	public TraversalModifier(PTraversal<S, T, A, B> traversal) {
		this.traversal = traversal;
	}

	@Override
	public F<S, T> f(F<A, B> function) {
		return traversal.modify(function);
	}
}
