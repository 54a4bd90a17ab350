/*
 * A shared, stateless two-argument function over Integer that passes both arguments in order to
 * Integers.d and returns its result.
 */
package unnamed;

import fj.F2;
import fj.function.Integers;

/**
 * Applies Integers.d to two Integer numbers.
 *
 */
public final class IntegerBinaryFunction implements F2<Integer, Integer, Integer> {
	/**
	 * Stateless, so one instance serves every caller.
	 */
	public static final IntegerBinaryFunction INSTANCE = new IntegerBinaryFunction();
	
	public static F2<Integer, Integer, Integer> getInstance() {
		return INSTANCE;
	}
	
	@Override
	public Integer f(Integer a, Integer b) {
		return Integers.d(a, b);
	}
}
