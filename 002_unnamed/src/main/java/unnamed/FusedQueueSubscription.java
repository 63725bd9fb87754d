/*
 * Single-value queue whose emptiness is driven by an inherited integer state: poll yields the
 * value only while the state is 16, then clears it and sets 32.
 */
package unnamed;

public final class FusedQueueSubscription extends IntStateQueueDisposable {
    private static final long serialVersionUID = -5502432239815349361L;
    public final Subscriber2 downstream;
    public Object value;

    public FusedQueueSubscription(Subscriber2 subscriber2) {
        this.downstream = subscriber2;
    }

    /**
     * Switches the state to 8 and reports fusion mode 2 to the caller.
     */
    @Override
    public final int requestFusion() {
        lazySet(8);
        return 2;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    /**
     * Dispose and clear both drop the held value; only the state they set differs (4 versus 32).
     */
    @Override
    public final void dispose() {
        set(4);
        this.value = null;
    }

    @Override
    public final boolean isEmpty() {
        // Any state other than 16 counts as empty, including after poll, clear or dispose.
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() == 16) {
            Object value = this.value;
            this.value = null;
            lazySet(32);
            return value;
        }
        return null;
    }
}
