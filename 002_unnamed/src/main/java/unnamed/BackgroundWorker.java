/*
 * Declares a suspending background run and a boxed, nullable delay for scheduling it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundWorker {
    Object backgroundRun(Continuation<? super Unit> continuation);

    Long getScheduleBackgroundRunIn();
}
