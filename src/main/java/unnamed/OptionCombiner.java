/*
 * Captures an F2 and a first argument; each f call forwards both, with the given second argument,
 * to Option.j, so the pair is applied later one value at a time.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.Option;

public final class OptionCombiner implements F {
    public final F2 combiner;
    public final Object first;

    public static F optionCombiner(F2 combiner, Object first) {
        return new OptionCombiner(combiner, first);
    }

    public OptionCombiner(F2 combiner, Object first) {
        this.combiner = combiner;
        this.first = first;
    }

    @Override // fj.F
    public Object f(Object second) {
        return Option.j(this.combiner, this.first, second);
    }
}
