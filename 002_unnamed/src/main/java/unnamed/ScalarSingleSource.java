/*
 * Delivers one result to each subscriber, chosen by kind. Kind 0 signals the error stored in an
 * ErrorHolder2. Kind 1 runs the Callable anew for every subscriber. Any other kind emits the
 * stored value as a success. Each branch calls onSubscribe before its single terminal signal.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScalarSingleSource extends SingleSource {
    public final byte kind;
    public final Object value;

    public ScalarSingleSource(byte kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0: {
                Throwable error;
                try {
                    // A failure while reading the holder, such as a ClassCastException when the
                    // stored error isn't an Exception, is itself delivered as the error after
                    // passing through throwIfFatal.
                    error = (Exception) ((ErrorHolder2) this.value).error;
                } catch (Throwable e) {
                    error = e;
                    CloseableKt.throwIfFatal(error);
                }
                singleObserver.onSubscribe(FuseableQueueSentinel.INSTANCE);
                singleObserver.onError(error);
                return;
            }
            case 1:
                // onSubscribe comes before the call, so the observer is ready even when the
                // callable throws.
                singleObserver.onSubscribe(FuseableQueueSentinel.INSTANCE);
                try {
                    Object call = ((Callable) this.value).call();
                    // A Single may not emit null, so a null result becomes a NullPointerException
                    // sent through onError.
                    if (call != null) {
                        singleObserver.onSuccess(call);
                        return;
                    } else {
                        singleObserver.onError(new NullPointerException("The callable returned a null value"));
                        return;
                    }
                } catch (Throwable e) {
                    CloseableKt.throwIfFatal(e);
                    singleObserver.onError(e);
                    return;
                }
            default:
                // The stored value is emitted exactly as it is, with no null check.
                singleObserver.onSubscribe(FuseableQueueSentinel.INSTANCE);
                singleObserver.onSuccess(this.value);
                return;
        }
    }
}
