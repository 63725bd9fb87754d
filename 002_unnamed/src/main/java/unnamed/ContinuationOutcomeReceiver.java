/*
 * Connects an Android `OutcomeReceiver` to a continuation. Whichever of `onResult` or `onError`
 * arrives first resumes it, with a throwable wrapped as a failure result. The inherited boolean
 * records whether an outcome has arrived.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation3 continuation;

    public ContinuationOutcomeReceiver(Continuation3 continuation3) {
        super(false);
        this.continuation = continuation3;
    }

    public final void onError(Throwable th) {
        // `compareAndSet` lets exactly one callback resume the continuation. Any later `onResult`
        // or `onError` is dropped, because a continuation must not be resumed twice.
        if (compareAndSet(false, true)) {
            ResultCompanion resultCompanion = OutcomeValue.Companion;
            ResultFailure resultFailure = ResultUtils.wrapThrowable(th);
            this.continuation.resumeWith(resultFailure);
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            ResultCompanion resultCompanion = OutcomeValue.Companion;
            Continuation3 continuation3 = this.continuation;
            continuation3.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
