package unnamed;

import fj.F;
import fj.data.Stream;
import fj.data.optic.PTraversal$d;


/**
 * A function that applies a stream traversal helper to a stream.
 *
 * @see Stream
 */
public final class StreamOpticFn implements F {

	/**
	 * Obtains an instance of the stream optic function.
	 *
	 * @return an instance of the stream optic function.
	 */
	public static F getInstance() {
		return instance;
	}

	/**
	 * One shared instance is enough because the function keeps no state between calls.
	 */
	public static final StreamOpticFn instance = new StreamOpticFn();

	@Override
	public Object f(Object a) {
		// The argument must be a Stream, or the cast throws ClassCastException.
		return PTraversal$d.I((Stream) a);
	}
}
