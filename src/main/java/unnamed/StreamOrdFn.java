/*
 * Holds a Stream and an Ord; each call casts its argument to Stream and returns Ord.o of the
 * stored stream, the Ord and that argument.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.Stream;


public final class StreamOrdFn implements F {

	public final Stream stream;
	public final Ord ord;

	public StreamOrdFn(Stream stream, Ord ord) {
		this.stream = stream;
		this.ord = ord;
	}

	public static F of(Stream stream, Ord ord) {
		return new StreamOrdFn(stream, ord);
	}

	@Override
	public Object f(Object arg1) {
		return Ord.o(stream, ord, (Stream) arg1);
	}
}
