/*
 * Holds a function and an Ord and on each call returns Option.z of those two and the argument, in
 * that order.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.Option;


public final class OptionOrdFn implements F {

	public final F function;
	public final Ord ord;

	public OptionOrdFn(F function, Ord ord) {
		this.function = function;
		this.ord = ord;
	}

	public static F of(final F function, final Ord ord) {
		return new OptionOrdFn(function, ord);
	}

	@Override
	public Object f(Object arg1) {
		return Option.z(function, ord, arg1);
	}
}
