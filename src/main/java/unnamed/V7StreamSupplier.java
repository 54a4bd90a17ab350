/*
 * Supplier that returns vector.toStream() each time f() is called, deferring the conversion until
 * then.
 */
package unnamed;

import fj.F0;
import fj.data.vector.V7;


public final class V7StreamSupplier implements F0 {

	public final V7 vector;

	public V7StreamSupplier(V7 vector) {
		this.vector = vector;
	}

	public static F0 of(V7 vector) {
		return new V7StreamSupplier(vector);
	}

	@Override
	public Object f() {
		return this.vector.toStream();
	}
}
