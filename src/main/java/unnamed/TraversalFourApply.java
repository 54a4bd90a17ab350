package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;

/**
 * Holds three functions and an F3 combiner. Each f call passes first, second, third, combiner and
 * the argument to the static PTraversal$e.q, in that order.
 */
public final class TraversalFourApply implements F {
	public final F first;
	public final F second;
	public final F third;
	public final F3 combiner;

	public static F of(
		F first, F second, F third, F3 combiner) {
		return new TraversalFourApply(first, second, third, combiner);
	}

	public TraversalFourApply(F first, F second, F third, F3 combiner) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.combiner = combiner;
	}

	@Override
	public Object f(Object argument) {
		return PTraversal$e.q(first, second, third, combiner, argument);
	}
}
