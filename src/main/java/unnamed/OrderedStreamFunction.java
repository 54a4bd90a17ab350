/*
 * fj function that fixes an Ordering, an Enumerator and a value. For each input it returns
 * Stream.G called with those three, followed by the input.
 */
package unnamed;

import fj.F;
import fj.Ordering;
import fj.data.Enumerator;
import fj.data.Stream;

public final class OrderedStreamFunction implements F {

    public final Ordering ordering;
    public final Enumerator enumerator;
    public final Object value;

    public OrderedStreamFunction(final Ordering ordering, final Enumerator enumerator,
                                  final Object value) {
        super();
        this.ordering = ordering;
        this.enumerator = enumerator;
        this.value = value;
    }

    /**
     * A plain factory, equivalent to calling the constructor; it returns the instance typed as F.
     */
    public static F create(final Ordering ordering, final Enumerator enumerator,
                           final Object value) {
        return new OrderedStreamFunction(ordering, enumerator, value);
    }

    @Override
    public final Object f(final Object input) {
        // Argument order matters: the stored value comes before the input.
        return Stream.G(ordering, enumerator, value, input);
    }
}
