/*
 * A shared, stateless function that flattens an Option of an Option: some(some(x)) gives some(x),
 * and anything else gives none.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionJoinFunction implements F {
    public static final OptionJoinFunction INSTANCE = new OptionJoinFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object optionOfOption) {
        return Option.join((Option)optionOfOption);
    }
}
