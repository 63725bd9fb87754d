/*
 * Completes a future once, with a value, with a failure, or by following another future. Each path
 * moves the shared value slot away from null with compareAndSet, so a completion only succeeds
 * while the slot is still null. Every successful completion calls releaseWaiters.
 */
package unnamed;

import java.util.Objects;

public final class SettableValueFuture extends AbstractFutureBase {

    public final boolean completeWith(Object result) {
        if (result == null) {
            // Null is stored as NULL_VALUE because a null slot means the future has not completed.
            result = NULL_VALUE;
        }
        if (helper.compareAndSet(this, null, result)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public final boolean failWith(Throwable throwable) {
        Object obj = new FailureHolder(throwable);
        if (helper.compareAndSet(this, null, obj)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    public final boolean chainTo(ListenableFutureSource futureSource) {
        Objects.requireNonNull(futureSource);
        Object currentValue = this.value;
        if (currentValue == null) {
            if (futureSource.isDone()) {
                Object result = getFutureValue(futureSource);
                // A source that is already done is copied directly without a listener; false means
                // another completion got in first.
                if (helper.compareAndSet(this, null, result)) {
                    releaseWaiters(this);
                    return true;
                }
                return false;
            }
            // 如果未完成，新建一个listener监听futureSource的变化
            ListenerRunnable listener = new ListenerRunnable(this, futureSource);
            // The slot now holds the listener until the source finishes, so completeWith and
            // failWith, which need null, return false.
            if (helper.compareAndSet(this, null, listener)) {
                try {
                    futureSource.addListener(listener, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable error) {
                    // If addListener throws, the listener is swapped for a failure, and true is
                    // still returned because this call claimed the slot. Building the
                    // FailureHolder can itself throw, hence FailureHolder.FALLBACK.
                    Object value;
                    try {
                        value = new FailureHolder(error);
                    } catch (Throwable ignored) {
                        value = FailureHolder.FALLBACK;
                    }
                    helper.compareAndSet(this, listener, value);
                    return true;
                }
            }
            // The compareAndSet lost, so the slot is re-read to see what won.
            currentValue = this.value;
        }
        // A cancelled state is passed on to the source future
        if (currentValue instanceof CancellationHolder) {
            futureSource.cancel(((CancellationHolder) currentValue).cause);
        }
        return false;
    }
}
