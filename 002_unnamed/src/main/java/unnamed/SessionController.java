package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * A coroutine-context element that exposes lifecycle state (active, completed, cancelled), start,
 * cancel and join. It can attach children and register completion or cancellation handlers, each
 * of which returns a DisposableHandle.
 */
public interface SessionController extends CoroutineContext.Element {
    boolean isActive();

    DisposableHandle invokeOnCompletion(boolean firstFlag, boolean secondFlag, MethodReferenceAdapter methodReferenceAdapter);

    ThrowableParent attachChild(SessionConfig sessionConfig);

    Object join(Continuation2 continuation);

    boolean isCompleted();

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    boolean isCancelled();

    DisposableHandle invokeOnCancellation(Function1 handler);

    boolean start();
}
