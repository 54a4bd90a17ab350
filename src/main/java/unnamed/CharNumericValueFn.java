/*
 * Shared stateless function mapping a Character to Character.getNumericValue as an Integer, e.g.
 * '7' to 7 and '%' to -1.
 */
package unnamed;

import fj.F;


public final class CharNumericValueFn implements F {

	public static F getInstance() {
		return instance;
	}

	public static final CharNumericValueFn  instance = new CharNumericValueFn();

	@Override
	public Object f(Object arg1) {
		return Integer.valueOf(Character.getNumericValue(((Character) arg1).charValue()));
	}
}
