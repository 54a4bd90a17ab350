/*
 * Shared stateless F that casts its argument to Option and returns Java.T applied to it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Option;

public final class OptionToNullable implements F {
	public static final OptionToNullable instance = new OptionToNullable();

	public static F getInstance() {
		return instance;
	}

	@Override
	public Object f(Object option) {
		return Java.T((Option) option);
	}

}
