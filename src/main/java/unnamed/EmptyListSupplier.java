/*
 * Shared stateless F0 whose f returns List.f(); getInstance returns the same instance each time.
 */
package unnamed;

import fj.F0;
import fj.data.List;

public final class EmptyListSupplier implements F0 {
	public static final EmptyListSupplier instance = new EmptyListSupplier();

	public static F0 getInstance() {
		return instance;
	}

	@Override
	public Object f() {
		return List.f();
	}
}
