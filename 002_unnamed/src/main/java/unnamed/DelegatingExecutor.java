/*
 * An Executor that passes each command straight to the wrapped ExecutorService; the ModeDispatcher
 * callback is only stored in a public field.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
   public final Executor delegate;
   public final ModeDispatcher callback;

   public DelegatingExecutor(ExecutorService delegate, ModeDispatcher callback) {
      this.delegate = delegate;
      this.callback = callback;
   }

   @Override
   public final void execute(Runnable command) {
      delegate.execute(command);
   }
}
