/*
 * Shared stateless function that casts its argument to String and returns Strings.d of it.
 */
package unnamed;

import fj.F;
import fj.function.Strings;


public final class StringFn implements F {

	public static F getInstance() {
		return instance;
	}

	public static final StringFn instance = new StringFn();

	@Override
	public Object f(Object arg1) {
		return Strings.d((String) arg1);
	}
}
