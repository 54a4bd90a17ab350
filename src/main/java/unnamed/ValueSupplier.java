/*
 * Generic single-method contract for anything that can produce a value of type V on demand.
 */
package unnamed;

public interface ValueSupplier<V> {
    V getValue();
}
