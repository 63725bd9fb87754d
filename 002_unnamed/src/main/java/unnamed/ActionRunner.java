/*
 * Runs a caller's function as a SignalConsumerJob inside a coroutine scope; the job receives this
 * runner, whose public pending slot starts empty and whose lock comes from StreamCopier.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Runs suspending actions guarded by a mutex.
 */
public final class ActionRunner {
    public final AtomicReference pending = new AtomicReference(null);
    public final Mutex2 lock = StreamCopier.createMutex();

    public static Object execute(ActionRunner actionRunner, Function1 function1, Continuation2 cb) {
        ActionPriority priority = ActionPriority.Default;
        return CommonUtils.coroutineScope(new SignalConsumerJob(actionRunner, function1, null), cb);
    }
}
