/*
 * Keeps a singly linked queue of AsyncTimeout nodes behind a shared sentinel head, sorted by time
 * left until each node's timeoutAt, plus the wait step run by a background watchdog thread.
 * scheduleTimeout creates the head and starts a daemon thread on first use, stamps the node's
 * timeoutAt, inserts it in order and signals the shared condition when the node becomes first.
 * removeFromQueue unlinks a node, and awaitAndTakeHead either waits on that condition or detaches
 * the first expired node. Callers must hold the lock that owns the shared condition, since await
 * and signal require it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class AsyncTimeoutWatchdog {
   /**
    * Returns one of three things: the expired first node, after unlinking it and setting its state
    * to 2; the head sentinel itself, when the queue stayed empty for the whole idle timeout; or
    * null after any shorter wait, so the caller loops and checks again.
    */
   public static AsyncTimeout awaitAndTakeHead() throws InterruptedException {
      AsyncTimeout head = AsyncTimeout.access$getHead$cp();
      head.getClass();
      AsyncTimeout first = AsyncTimeout.access$getNext$p(head);
      AsyncTimeout result;
      if(first == null) {
         long startNanos = System.nanoTime();
         AsyncTimeout.access$getCondition$cp().await(AsyncTimeout.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);
         result = AsyncTimeout.access$getHead$cp();
         result.getClass();
         // Head is returned only if the queue is still empty and the full idle period really
         // passed; a signal or an early wakeup yields null instead.
         if(AsyncTimeout.access$getNext$p(result) == null && System.nanoTime() - startNanos >= AsyncTimeout.access$getIDLE_TIMEOUT_NANOS$cp()) {
            return AsyncTimeout.access$getHead$cp();
         } else {
            result = null;
         }

         return result;
      } else {
         long waitNanos = AsyncTimeout._access$remainingNanos(first, System.nanoTime());
         // The first node is not yet due, so this sleeps at most its remaining time; an earlier
         // node being inserted signals and ends the wait early.
         if(waitNanos > 0L) {
            AsyncTimeout.access$getCondition$cp().await(waitNanos, TimeUnit.NANOSECONDS);
            result = null;
            return result;
         } else {
            result = AsyncTimeout.access$getHead$cp();
            result.getClass();
            AsyncTimeout.access$setNext$p(result, AsyncTimeout.access$getNext$p(first));
            AsyncTimeout.access$setNext$p(first, null);
            AsyncTimeout.access$setState$p(first, 2);
            return first;
         }
      }
   }

   /**
    * timeoutAt rule: with both a timeout and a deadline, the earlier of now+timeout and the
    * deadline applies, so a 5s timeout with a deadline 3s away gives now+3s. A timeout alone gives
    * now+timeout and a deadline alone gives the deadline. Neither goes to IntentLogger.fail and
    * the node is not queued.
    */
   public static void scheduleTimeout(AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
      if(AsyncTimeout.access$getHead$cp() == null) {
         AsyncTimeout.access$setHead$cp(new AsyncTimeout());
         Thread watchdog = new PriorityThread("Okio Watchdog");
         watchdog.setDaemon(true);
         watchdog.start();
      }

      long now = System.nanoTime();
      if(timeoutNanos != 0L && hasDeadline) {
         long deadline = node.deadlineNanoTime();
         AsyncTimeout.access$setTimeoutAt$p(node, Math.min(timeoutNanos, deadline - now) + now);
      } else if(timeoutNanos != 0L) {
         AsyncTimeout.access$setTimeoutAt$p(node, timeoutNanos + now);
      } else {
         if(!hasDeadline) {
            IntentLogger.fail();
            return;
         }

         AsyncTimeout.access$setTimeoutAt$p(node, node.deadlineNanoTime());
      }

      long remaining = AsyncTimeout._access$remainingNanos(node, now);
      AsyncTimeout prev = AsyncTimeout.access$getHead$cp();
      prev.getClass();

      // keep the queue sorted by remaining time
      while(true) {
         AsyncTimeout next = AsyncTimeout.access$getNext$p(prev);
         if(next == null) {
            break;
         }

         next = AsyncTimeout.access$getNext$p(prev);
         next.getClass();
         // Strict less-than places the node after existing nodes with equal remaining time, so
         // equal timeouts keep their insertion order.
         if(remaining < AsyncTimeout._access$remainingNanos(next, now)) {
            break;
         }

         prev = AsyncTimeout.access$getNext$p(prev);
         prev.getClass();
      }

      AsyncTimeout.access$setNext$p(node, AsyncTimeout.access$getNext$p(prev));
      AsyncTimeout.access$setNext$p(prev, node);
      // Only a new first node changes how long the watchdog should sleep, so only then is it
      // woken.
      if(prev == AsyncTimeout.access$getHead$cp()) {
         AsyncTimeout.access$getCondition$cp().signal();
      }

   }

   /**
    * Walks from the head sentinel; a node that is not present reaches Checks.error after the walk.
    */
   public static void removeFromQueue(AsyncTimeout node) {
      AsyncTimeout prev = AsyncTimeout.access$getHead$cp();

      while(prev != null) {
         AsyncTimeout next = AsyncTimeout.access$getNext$p(prev);
         if(next == node) {
            AsyncTimeout.access$setNext$p(prev, AsyncTimeout.access$getNext$p(node));
            // Detaches the node so its link no longer points into the queue.
            AsyncTimeout.access$setNext$p(node, null);
            return;
         }

         prev = AsyncTimeout.access$getNext$p(prev);
      }

      Checks.error("node was not found in the queue");
   }
}
