package unnamed;

import fj.F;
import fj.data.Option;

/**
 * Function that returns true if the Option is a 'some'.
 *
 */
public final class IsSomeFunction implements F<Option<?>, Boolean> {
	public static final IsSomeFunction INSTANCE = new IsSomeFunction();

	/**
	 * The raw-to-generic cast is unchecked but harmless since the function has no state.
	 */
	@SuppressWarnings("unchecked") 
	public static F<Option<?>, Boolean> getInstance() {
		return (F<Option<?>, Boolean>) INSTANCE;
	}
	
	@Override
	public Boolean f(Option<?> o) {
		// A null Option throws NullPointerException.
		return o.isSome();
	}
}
