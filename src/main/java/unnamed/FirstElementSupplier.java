/*
 * Supplier that defers reading the V2's first element until f() is called, returning vector._1()
 * each time.
 */
package unnamed;

import fj.F0;
import fj.data.vector.V2;


public final class FirstElementSupplier implements F0 {

	public final V2 vector;

	public FirstElementSupplier(V2 vector) {
		this.vector = vector;
	}

	public static F0 of(V2 vector) {
		return new FirstElementSupplier(vector);
	}

	@Override
	public Object f() {
		return vector._1();
	}
}
