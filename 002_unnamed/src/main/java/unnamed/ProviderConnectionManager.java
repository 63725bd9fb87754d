/*
 * Issues requests over a provider connection and reports their outcome through futures. The
 * constructor links a request queue to a health service connection and takes a handler thread
 * shared by every instance. fetchAsync uses the stored binding state when bindingState is not -1;
 * otherwise it posts a bind task to that thread and transforms the task's result. In both cases it
 * attaches a completion step built from the request code, the returned future and the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ProviderConnectionManager {
   public final Tint primaryBuffer;
   public final Context context;
   public final String packageName;
   public final ProviderHandler handler;
   public final RequestHandle requestQueue;
   public volatile int bindingState;
   public final Tint secondaryBuffer;

   public ProviderConnectionManager(Context context, ConnectionOptions options) {
      context.getClass();
      ProviderHandler sharedHandler;
      // Only the first constructor to take the lock creates the thread and handler, and later ones
      // reuse them; the application context keeps the shared handler from holding the caller's
      // context.
      synchronized(EmptySlotMarker.lock) {
         sharedHandler = EmptySlotMarker.sharedHandler;
         if (sharedHandler == null) {
            Context applicationContext = context.getApplicationContext();
            HandlerThread thread = new HandlerThread("ProviderConnectionManager", 9);
            thread.start();
            Looper looper = thread.getLooper();
            looper.getClass();
            sharedHandler = new ProviderHandler(applicationContext, looper);
            EmptySlotMarker.sharedHandler = sharedHandler;
         }
      }

      Tint primary = new Tint((byte)4);
      Tint secondary = new Tint((byte)5);
      // -1 means no binding state is known yet, which sends fetchAsync down the bind path.
      this.bindingState = -1;
      HealthServiceConnection connection = new HealthServiceConnection(this, secondary, primary);
      this.requestQueue = new RequestHandle((byte)8, options.config, connection, false);
      this.handler = sharedHandler;
      this.primaryBuffer = primary;
      this.secondaryBuffer = secondary;
      this.context = context;
      this.packageName = context.getPackageName();
   }

   public final ResultFuture fetchAsync(int requestCode, ResultCallback5 callback) {
      InlineExecutor executor = InlineExecutor.INSTANCE;
      ResultFuture result = new ResultFuture();
      Object source;
      if (this.bindingState != -1) {
         Integer state = this.bindingState;
         source = new ImmediateResult(state);
      } else {
         Tint secondary = this.secondaryBuffer;
         TaggedDelegate2 bindCallback = new TaggedDelegate2((byte)12, secondary);
         ResultFuture bound = new ResultFuture();
         ProviderHandler providerHandler = this.handler;
         Handler messageHandler = providerHandler.handler;
         ProviderBindTask task = new ProviderBindTask(this, this.requestQueue, bindCallback, bound);
         // The bind task is sent to the shared thread as message 3 and receives the bound future.
         messageHandler.sendMessage(messageHandler.obtainMessage(3, task));
         TaggedDelegate2 transform = new TaggedDelegate2((byte)11, this);
         AsyncFunctionFuture future = new AsyncFunctionFuture();
         future.inputFuture = bound;
         future.function = transform;
         // Adding the transform future as a listener on bound makes its run apply the transform
         // once bound is done.
         bound.addListener(future, executor);
         source = future;
      }

      PaintHolder completion = new PaintHolder(this, requestCode, result, callback);
      ((ListenableResult)source).addListener(new SwitchRunnable((ListenableResult)source, completion, (byte)0), executor);
      return result;
   }
}
