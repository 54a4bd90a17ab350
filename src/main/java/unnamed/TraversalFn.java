/*
 * Holds three functions and an F3 combiner; each call passes all four, in constructor order, plus
 * its argument to PTraversal$e.t and returns its result.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;


public final class TraversalFn implements F {

	public final F first;
	public final F second;
	public final F third;
	public final F3 combiner;

	public TraversalFn(F first, F second, F third, F3 combiner) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.combiner = combiner;
	}

	public static F of(F first, F second, F third, F3 combiner) {
		return new TraversalFn(first, second, third, combiner);
	}

	@Override
	public Object f(Object arg1){
		return PTraversal$e.t(first, second, third, combiner, arg1);
	}
}
