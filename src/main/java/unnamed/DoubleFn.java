package unnamed;

import fj.F;
import fj.function.Doubles;


public final class DoubleFn implements F {

	/**
	 * A function that delegates to {@link fj.function.Doubles#e}.
	 *
	 * @return a function that delegates to {@link fj.function.Doubles#e}.
	 */
	public static F getInstance() {
		return instance;
	}

	/**
	 * One shared instance; the function is stateless.
	 */
	public static final DoubleFn instance = new DoubleFn();

	@Override
	public Object f(Object value) {
		// A value that is not a Double fails the cast, and a null one is passed on unchecked.
		return Doubles.e((Double) value);
	}
}
