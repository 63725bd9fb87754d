package unnamed;

/**
 * Completes the associated future exceptionally when this holder is garbage collected while the
 * future is still pending.
 */
public final class FutureCompleterHolder {

    /**
     * When this object is finalized, the future of this completer is completed exceptionally if it
     * is not done yet.
     */
    public WeakFutureWrapper completer;

    /** Set to {@code null} on finalization unless {@link #wasCompleted} is set. */
    public ResolvableFuture future;

    public boolean wasCompleted;

    public Object tag;

    /**
     * Both futures are completed only when this holder is finalized, at a time the garbage
     * collector chooses.
     */
    @Override
    public final void finalize() {
        WeakFutureWrapper completer = this.completer;
        if (completer != null) {
            ResolvableFutureBase ref = completer.future;
            // A future that is already done keeps its result. Only a pending one fails, and the
            // tag appears in the message.
            if (!ref.isDone()) {
                ref.setException(
                        new FutureException(
                                "The completer object was garbage collected - this future would otherwise"
                                        + " never complete. The tag was: "
                                        + tag,
                                (byte) 3));
            }
        }
        if (!wasCompleted) {
            if (future != null) {
                future.set((java.lang.Object) null);
            }
        }
    }
}
