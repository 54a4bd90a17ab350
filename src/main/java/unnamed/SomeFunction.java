package unnamed;

import fj.F;
import fj.data.Option;

/**
 * Function that wraps a value in a 'some' Option.
 *
 */
public final class SomeFunction implements F<Object, Option<Object>> {
	public static final SomeFunction INSTANCE = new SomeFunction();

	@SuppressWarnings("unchecked") 
	public static <A> F<A, Option<A>> getInstance() {
		// The raw cast lets one instance serve any element type.
		return (F) INSTANCE;
	}
	
	@Override
	public Option<Object> f(Object t) {
		// Always wraps the argument in a some Option, even when it is null.
		return Option.some(t);
	}
}
