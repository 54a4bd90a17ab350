/*
 * Holds a Stream and on each call returns List.v of that stream and the argument, in that order.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.Stream;


public final class ListSequenceFn implements F {

	public final Stream stream;

	public ListSequenceFn(Stream s) {
		this.stream = s;
	}

	public static F of(Stream s) {
		return new ListSequenceFn(s);
	}

	@Override
	public Object f(Object arg1) {
		return List.v(stream, arg1);
	}
}
