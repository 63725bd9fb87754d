/*
 * Turns a callback-style single result into a blocking call: onSuccess or onError stores the
 * outcome and counts the latch down, and blockingGet waits until the count reaches zero, then
 * returns the value or throws the wrapped error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements SingleObserver {
   public Object value;
   public Throwable error;
   public Disposable2 disposable;
   public volatile boolean disposed;

   public BlockingSingleObserver(int count) {
      super(count);
   }

   public final Object blockingGet() {
      if (this.getCount() != 0L) {
         try {
            await();
         } catch (InterruptedException e) {
            // The flag is set before disposing so that an onSubscribe arriving later disposes its
            // handle at once.
            this.disposed = true;
            Disposable2 d = this.disposable;
            if (d != null) {
               d.dispose();
            }

            throw ExceptionWrapper.wrap(e);
         }
      }

      Throwable error = this.error;
      if (error != null) {
         throw ExceptionWrapper.wrap(error);
      } else {
         return this.value;
      }
   }

   @Override
   public final void onError(Throwable t) {
      this.error = t;
      this.countDown();
   }

   @Override
   public final void onSubscribe(Disposable2 d) {
      this.disposable = d;
      if (this.disposed) {
         d.dispose();
      }
   }

   @Override
   public final void onSuccess(Object value) {
      this.value = value;
      this.countDown();
   }
}
