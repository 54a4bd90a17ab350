/*
 * Holds an Ord and a value; each call casts its argument to P2 and returns PriorityQueue.e of the
 * Ord, the value and that P2, throwing ClassCastException otherwise.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;
import fj.data.PriorityQueue;


public final class PriorityQueueFn implements F {

	public final Ord ord;
	public final Object value;

	public PriorityQueueFn(Ord ord, Object value) {
		this.ord = ord;
		this.value = value;
	}

	public static F of(Ord ord, Object value) {
		return new PriorityQueueFn(ord, value);
	}

	@Override
	public Object f(Object arg1) {
		return PriorityQueue.e(this.ord, this.value, (P2) arg1);
	}
}
