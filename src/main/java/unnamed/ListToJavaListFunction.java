/*
 * Shared stateless F that casts its argument to fj List and returns Java.G applied to it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.List;

public final class ListToJavaListFunction implements F {
	public static final ListToJavaListFunction instance = new ListToJavaListFunction();

	public static F getInstance() {
		return instance;
	}

	@Override
	public Object f(Object list) {
		return Java.G((List) list);
	}
}
