/*
 * Holds one result slot and one child state per parallel task, both arrays sized by size, plus a
 * completed counter starting at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ParallelJobState {
   public final CoroutineContext context;
   public final Object[] results;
   public final StateElement[] children;
   public int completed;

   public ParallelJobState(int size, CoroutineContext context) {
      this.context = context;
      this.results = new Object[size];
      this.children = new StateElement[size];
   }
}
