/*
 * Supplies an always-empty queue as an enum with two constants: polling yields null, and clearing
 * and disposing do nothing.
 */
package unnamed;

public enum FuseableQueueSentinel implements qq9 {
    INSTANCE,
    NEVER;

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final void dispose() {
    }

    /**
     * Callers must not offer to this queue, because every call throws
     * UnsupportedOperationException.
     */
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
