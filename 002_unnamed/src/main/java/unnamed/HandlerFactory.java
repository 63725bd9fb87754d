/*
 * Shared singleton that creates an Android Handler for a given Looper and callback and wraps it in
 * a WrappedHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
   public static final HandlerFactory INSTANCE = new HandlerFactory();

   public final WrappedHandler createHandler(Looper looper, Handler.Callback callback) {
      return new WrappedHandler(new Handler(looper, callback));
   }
}
