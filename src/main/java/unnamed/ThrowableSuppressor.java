/*
 * A suppression strategy that attaches suppressed to throwable via Throwable.addSuppressed, which
 * rejects null and self-suppression.
 */
package unnamed;

public final class ThrowableSuppressor extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
