/*
 * Holds one value; each call casts its argument to F and passes both to Function.c.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class ApplyToFn implements F {

	public final Object value;

	public ApplyToFn(Object value) {
		this.value = value;
	}

	public static F of(Object value) {
		return new ApplyToFn(value);
	}

	@Override
	public Object f(Object arg1) {
		return Function.c(value, (F) arg1);
	}
}
