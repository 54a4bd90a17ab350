/*
 * Abstract single-method type taking two Throwables; each subclass supplies addSuppressed.
 */
package unnamed;

public abstract class ThrowableSuppressionStrategy {
    public abstract void addSuppressed(Throwable t, Throwable thrown);
}
