/*
 * Job that is always active and cannot be cancelled; it is shared through INSTANCE and prints
 * itself as NonCancellable. Status checks report active, not cancelled and not completed; start
 * returns false, and cancel does nothing. Completion handlers, cancellation handlers and child
 * attachment all get NonDisposableHandle.INSTANCE, and nothing is registered. join and
 * getCancellationException throw because the job never finishes.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class SupervisorJobHolder extends kotlin.coroutines.a implements SessionController {
    public static final SupervisorJobHolder INSTANCE = new SupervisorJobHolder(TagCodec.sixTag);

    public SupervisorJobHolder(kotlin.coroutines.f key) {
        super(key);
    }

    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, MethodReferenceAdapter handler) {
        // The handler is dropped, so code waiting for this job to complete is never called back.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final DisposableHandle invokeOnCancellation(Function1 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final ThrowableParent attachChild(SessionConfig child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final Object join(Continuation2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }
}
