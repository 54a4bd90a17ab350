/*
 * Shared stateless F that casts its argument to Array and returns Java.i applied to it.
 */
package unnamed;

import fj.F;
import fj.data.Array;
import fj.data.Java;

public final class ArrayToListFunction implements F {
	public static final ArrayToListFunction instance = new ArrayToListFunction();

	public static F getInstance() {
		return instance;
	}

	@Override
	public Object f(Object array) {
		return Java.i((Array) array);
	}
}
