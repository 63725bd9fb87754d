/*
 * Schedules work after a delay, either resuming a continuation or running a block that returns a
 * handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DelayScheduler {  
  void scheduleResume(long timeMillis, Continuation3 continuation);

  DisposableHandle scheduleWithHandle(long timeMillis, Runnable block, CoroutineContext context);
  
}
