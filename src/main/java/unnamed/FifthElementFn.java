package unnamed;

import fj.F;
import fj.data.vector.V5;


/**
 * A function that returns the fifth element of a vector of five when applied.
 *
 * @see V5
 * @see fj.data.vector.V5#_5()
 */
public final class FifthElementFn implements F {

	/**
	 * An instance of a fifth element function.
	 *
	 * @return an instance of a fifth element function.
	 */
	public static F getInstance() {
		return instance;
	}

	/**
	 * Shared single instance; the function is stateless.
	 */
	public static final FifthElementFn instance = new FifthElementFn();

	@Override
	public Object f(Object a) {
		// A value that is not a V5 fails here with ClassCastException.
		V5 vector = (V5) a;
		return vector._5();
	}
}
