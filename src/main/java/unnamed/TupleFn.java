/*
 * Holds four values and when applied returns P.z of them followed by its argument, so the stored
 * values always come first.
 */
package unnamed;

import fj.F;
import fj.P;


public final class TupleFn implements F {

	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public TupleFn(Object first, Object second, Object third, Object fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public static F of(Object first, Object second, Object third, Object fourth) {
		return new TupleFn(first, second, third, fourth);
	}

	@Override
	public Object f(Object arg1) {
		return P.z(first, second, third, fourth, arg1);
	}
}
