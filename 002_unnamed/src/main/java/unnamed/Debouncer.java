/*
 * Collapses a burst of debounce calls into one onDebounced callback. That callback runs on a
 * Looper's thread once the calls have stopped for delayMillis. Each call cancels the pending
 * message with code 1000 and posts a new delayed one. The inner handler calls onDebounced when
 * that message is finally delivered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class Debouncer<T> {
   private static final int DEBOUNCED_MESSAGE = 1000;
   private int delayMillis;
   private Handler handler;
   public Debouncer(int delayMillis) {
      this(delayMillis, null);
   }

   public Debouncer(int delayMillis, Looper looper) {
      this.delayMillis = delayMillis;
      Looper handlerLooper;
      // A null looper falls back to the main looper, so onDebounced then runs on the UI thread.
      if (looper == null) {
         handlerLooper = Looper.getMainLooper();
      } else {
         handlerLooper = looper;
      }

      this.handler = new DebounceHandler(handlerLooper);
   }

   // Restarts the delay; onDebounced runs once no further call arrives within delayMillis.
   public final void debounce() {
      // Example: with delayMillis 300, calls at 0 ms and 200 ms leave a single message due at 500
      // ms, because the first one is removed here.
      this.handler.removeMessages(1000);
      Message message = this.handler.obtainMessage(1000);
      message.obj = null;
      this.handler.sendMessageDelayed(message, this.delayMillis);
   }

   public abstract void onDebounced();

   public class DebounceHandler extends Handler {
      public DebounceHandler(Looper looper) {
         super(looper);
      }

      @Override
      public final void handleMessage(Message message) {
         // Messages with any other code go to the default Handler handling.
         if (message.what == 1000) {
            Debouncer.this.onDebounced();
         } else {
            super.handleMessage(message);
         }
      }
   }
}
