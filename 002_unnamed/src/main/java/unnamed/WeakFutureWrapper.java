/*
 * Future facade that forwards to a CompleterFuture it creates for itself, while holding its owner
 * only weakly. Cancelling through it also resets the owner's tag and completer and completes the
 * owner's future with null. That cleanup happens only when cancellation succeeds and the owner has
 * not been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements o17 {
   public final WeakReference ownerRef;
   public final CompleterFuture delegate;

   public WeakFutureWrapper(FutureCompleterHolder owner) {
      CompleterFuture future = new CompleterFuture(this);
      this.delegate = future;
      this.ownerRef = new WeakReference(owner);
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      // The owner is fetched before cancelling, so it stays strongly reachable through the cleanup
      // below.
      FutureCompleterHolder owner = (FutureCompleterHolder)this.ownerRef.get();
      boolean cancelled = this.delegate.cancel(mayInterrupt);
      if (cancelled && owner != null) {
         owner.tag = null;
         owner.completer = null;
         owner.future.complete(null);
      }

      return cancelled;
   }

   @Override
   public final Object get() throws InterruptedException {
      return this.delegate.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   @Override
   public final boolean isCancelled() {
      boolean cancelled;
      // Reports cancellation only when the delegate's value field holds a z3, without calling the
      // delegate's own isCancelled.
      if (this.delegate.value instanceof z3) {
         cancelled = true;
      } else {
         cancelled = false;
      }

      return cancelled;
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }
}
