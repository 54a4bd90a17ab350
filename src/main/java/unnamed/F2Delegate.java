/*
 * Wraps another two-argument function; each call passes it and both arguments to F2Functions.g.
 */
package unnamed;

import fj.F2;
import fj.F2Functions;


public final class F2Delegate implements F2 {

	public final F2 delegate;

	public F2Delegate(F2 f) {
		this.delegate = f;
	}

	public static F2 create(F2 f) {
		return new F2Delegate(f);
	}

	@Override
	public Object f(Object a, Object b){
		return F2Functions.g(delegate, a, b);
	}
}
