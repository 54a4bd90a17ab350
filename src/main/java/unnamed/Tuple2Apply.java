/*
 * Holds an F2; each f call casts its argument to P2 and passes both to F2Functions.r.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.F2Functions;
import fj.P2;

public final class Tuple2Apply implements F {
	public final F2 function;

	public static F of(F2 function) {
		return new Tuple2Apply(function);
	}

	public Tuple2Apply(F2 function) {
		this.function = function;
	}

	@Override
	public Object f(Object values) {
		return F2Functions.r(function, (P2) values);
	}
}
