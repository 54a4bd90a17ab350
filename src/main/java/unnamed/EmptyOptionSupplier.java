package unnamed;

import fj.F0;
import fj.data.Option;

/**
 * A {@link F0} implementation that supplies an {@link Option}.
 */
public final class EmptyOptionSupplier implements F0 {

    public static final EmptyOptionSupplier INSTANCE = new EmptyOptionSupplier();

    public static F0 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f() {
        // A new supplier is never needed; INSTANCE is stateless and every call returns Option.c().
        return Option.c();
    }
}
