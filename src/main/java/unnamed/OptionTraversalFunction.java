/*
 * Shared stateless F that casts its argument to Option and passes it to the static PTraversal$d.F.
 */
package unnamed;

import fj.F;
import fj.data.Option;
import fj.data.optic.PTraversal$d;

public final class OptionTraversalFunction implements F {
	public static final OptionTraversalFunction instance = new OptionTraversalFunction();

	public static F getInstance() {
		return instance;
	}

	@Override
	public Object f(Object option) {
		return PTraversal$d.F((Option) option);
	}
}
