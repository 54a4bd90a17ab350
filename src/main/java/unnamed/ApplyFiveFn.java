/*
 * One-argument function that holds an F5 and four fixed values; applying it supplies the last
 * value and returns whatever Function.C yields for all six.
 */
package unnamed;

import fj.F;
import fj.F5;
import fj.Function;


public final class ApplyFiveFn implements F {

	public final F5 function;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public ApplyFiveFn(F5 function, Object first, Object second, Object third, Object fourth) {
		this.function = function;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public static F of(F5 function, Object first, Object second, Object third, Object fourth) {
		return new ApplyFiveFn(function, first, second, third, fourth);
	}

	@Override
	public Object f(Object arg1) {
		// The call argument goes last, after the four stored values in constructor order.
		return Function.C(function, first, second, third, fourth, arg1);
	}
}
