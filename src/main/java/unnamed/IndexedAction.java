package unnamed;

/**
 * Supplier that, on each get, passes its fixed index to the receiver and returns null, so it runs
 * only for that effect.
 */
public final class IndexedAction implements ValueSupplier2 {
    public final IndexReceiver receiver;
    public final int index;

    public IndexedAction(IndexReceiver receiver, int i) {
        this.receiver = receiver;
        this.index = i;
    }

    @Override
    public final Object get() {
        this.receiver.accept(this.index);
        return null;
    }
}
