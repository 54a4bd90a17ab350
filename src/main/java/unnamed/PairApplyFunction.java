package unnamed;

import fj.F;
import fj.P2;

/**
 * Function that passes the held function and a P2 to P2.f
 *
 */
public final class PairApplyFunction implements F<P2, Object> {
	
	public final F f;
	
	/**
	 * The held function is applied to each pair through P2.f.
	 */
	public PairApplyFunction(final F f) {
		this.f = f;
	}
	
	public static F of(final F function) {
		return new PairApplyFunction(function);
	}
	
	@Override
	public Object f(final P2 p2) {
		return P2.f(f, p2);
	}
}
