/*
 * A supplier that asks the held set for a value through Set.m on each call instead of once at
 * construction.
 */
package unnamed;

import fj.F0;
import fj.data.Set;

public final class SetValueSupplier<E> implements F0<E> {
    
    public final Set<E> set;
    
    public SetValueSupplier(final Set<E> set) {
        this.set = set;
    }
    
    public static <E> F0<E> of(final Set<E> set) {
        return new SetValueSupplier<>(set);
    }

    @Override
    public E f() {
        return this.set.m();
    }
    
}
