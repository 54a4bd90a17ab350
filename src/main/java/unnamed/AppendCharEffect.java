/*
 * Effect that passes one shared StringBuilder and each received Character to LazyString.e.
 */
package unnamed;

import fj.data.LazyString;
import fj.function.Effect1;


public final class AppendCharEffect implements Effect1 {

	public final StringBuilder builder;

	public AppendCharEffect(StringBuilder builder) {
		this.builder = builder;
	}

	public static Effect1 of(StringBuilder builder) {
		return new AppendCharEffect(builder);
	}

	@Override
	public void f(Object arg1) {
		// Throws ClassCastException if the argument is not a Character.
		LazyString.e(builder, (Character) arg1);
	}
}
