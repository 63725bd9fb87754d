/*
 * Passes the given ThreadFactory to the ExecutorDispatcher constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryAdapter extends ExecutorDispatcher {
   public ThreadFactoryAdapter(ThreadFactory factory) {
      super(factory);
   }
}
