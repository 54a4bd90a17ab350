package unnamed;

import fj.F;
import fj.data.List;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless function that returns the tail of a List.
 */
public final class TailFn implements F {

	public static F getInstance() {
		return instance;
	}

	public static final TailFn instance = new TailFn();

	@Override
	@LambdaForm$Hidden
	public Object f(Object arg1) {
		// A non-List argument fails the cast.
		return ((List) arg1).tail();
	}
}
