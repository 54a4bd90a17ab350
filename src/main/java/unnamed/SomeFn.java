package unnamed;

import fj.F;
import fj.data.Option;


public final class SomeFn implements F {

	/**
	 * A function that implements some(a).
	 *
	 * @return A function that implements some(a).
	 * @see Option
	 */
	public static F getInstance() {
		return instance;
	}

	/**
	 * Stateless, so one instance is shared.
	 */
	public static final SomeFn instance = new SomeFn();

	@Override
	public Object f(Object a) {
		// Each value is wrapped in Option.some, whatever it is.
		return Option.some(a);
	}
}
