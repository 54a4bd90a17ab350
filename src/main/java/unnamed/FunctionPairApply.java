/*
 * Holds two functions and a value. Each f call passes first, second, value and the call argument
 * to F1Functions.E, in that order.
 */
package unnamed;

import fj.F;
import fj.F1Functions;

public final class FunctionPairApply implements F {
	public final F first;
	public final F second;
	public final Object value;

	public static F of(F first, F second, Object value) {
		return new FunctionPairApply(first, second, value);
	}

	public FunctionPairApply(F first, F second, Object value) {
		this.first = first;
		this.second = second;
		this.value = value;
	}

	@Override
	public Object f(Object argument) {
		return F1Functions.E(first, second, value, argument);
	}
}
