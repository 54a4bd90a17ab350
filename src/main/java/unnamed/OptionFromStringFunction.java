/*
 * A shared, stateless function that turns a string into an Option by passing it to Option.q.
 */
package unnamed;

import fj.F;
import fj.data.Option;

/**
 * Returns an Option for a string.
 *
 */
public final class OptionFromStringFunction implements F<String, Option<String>> {
	/**
	 * One instance serves every caller because it holds no state.
	 */
	public static final OptionFromStringFunction INSTANCE = new OptionFromStringFunction();

	public static F<String, Option<String>> getInstance() {
		return INSTANCE;
	}

	@Override
	public Option<String> f(final String value) {
		return Option.q(value);
	}
}
