/*
 * Lazily creates one shared MainThreadGuard and reports whether the calling thread is the thread
 * of Android's main Looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadGuard extends IconResolver {
   public final p33 helper = new p33();
   public static volatile MainThreadGuard instance;
   public static final t50 lock = new t50((byte)0);

   public static MainThreadGuard getInstance() {
      // After creation the volatile read returns at once, so later calls never take the lock.
      if (MainThreadGuard.instance != null) {
         return MainThreadGuard.instance;
      } else {
         synchronized (MainThreadGuard.class) {
            // The second check inside the lock keeps two racing threads from each creating an
            // instance.
            if (MainThreadGuard.instance == null) {
               MainThreadGuard.instance = new MainThreadGuard();
            }

            return MainThreadGuard.instance;
         }
      }
   }

   public final boolean isMainThread() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }
}
