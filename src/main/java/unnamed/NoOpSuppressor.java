/*
 * Suppression strategy whose addSuppressed ignores both throwables, so nothing is recorded.
 */
package unnamed;

public final class NoOpSuppressor extends ThrowableSuppressionStrategy
{

    /**
     * Do nothing.
     */
    @Override
    public final void addSuppressed(Throwable thrownException, Throwable cause)
    {
    }
}
