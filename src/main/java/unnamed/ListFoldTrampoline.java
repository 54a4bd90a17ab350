/*
 * F2 that holds a function. Each call passes it, b, and the second argument cast to Trampoline to
 * List.r.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.control.Trampoline;
import fj.data.List;

public final class ListFoldTrampoline implements F2 {
	public final F function;

	public static F2 of(F function) {
		return new ListFoldTrampoline(function);
	}

	public ListFoldTrampoline(F function) {
		this.function = function;
	}

	@Override
	public Object f(Object b, Object tramp) {
		return List.r(function, b, (Trampoline) tramp);
	}
}
