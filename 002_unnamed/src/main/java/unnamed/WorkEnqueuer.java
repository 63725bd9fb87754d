/*
 * Base class for work scheduling. Subclasses supply unique-work creation and a raw enqueue call.
 * The two final helpers wrap a single request in a one-element list and hand it to a new
 * WorkChain, then start it. Both cast this to WorkScheduler, so they only work on subclasses of
 * that type; any other subclass fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public abstract class WorkEnqueuer {
   public abstract ServiceHandler beginUniqueWork(String name, UuidDrmSession session);

   public abstract boolean beginEnqueueingWork(Context context, String id, int number, JSONObject data, long time, boolean first, boolean second);

   public final void enqueue(PendingWork work) {
      List requests = Collections.singletonList(work);
      WorkScheduler scheduler = (WorkScheduler)this;
      // A singleton list always has one element, so with a single request the chain is always
      // built and enqueued.
      if(!requests.isEmpty()) {
         (new WorkChain(scheduler, requests)).enqueue();
      } else {
         Checks.fail("enqueue needs at least one WorkRequest.");
      }

   }

   public final void enqueueUnique(String name, WorkRequest request) {
      List requests = Collections.singletonList(request);
      // Unlike enqueue, this uses the WorkChain constructor that takes the unique name, the fixed
      // value 2 and a null list.
      WorkScheduler scheduler = (WorkScheduler)this;
      (new WorkChain(scheduler, name, 2, requests, (List)null)).enqueue();
   }
}
