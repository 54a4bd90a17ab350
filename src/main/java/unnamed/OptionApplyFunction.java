package unnamed;

import fj.F;
import fj.F2;
import fj.data.Option;

/**
 * A {@link F2} that passes a {@link F} and an {@link Option} to {@link Option}.
 */
public final class OptionApplyFunction implements F2 {

    public static final OptionApplyFunction INSTANCE = new OptionApplyFunction();

    /**
     * Returns the instance of the {@link OptionApplyFunction}.
     * @return the instance
     */
    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(final Object functionOption, final Object value) {
        // The first argument must be an F and the second an Option; other types throw
        // ClassCastException.
        return Option.h((F) functionOption, (Option) value);
    }
}
