/*
 * Lets callers that hold the back dispatcher and callback as plain Objects use Android's
 * back-invocation API. The steps are: find a dispatcher from a view, wrap a Runnable as a
 * callback, then register and later unregister that same callback object.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    /**
     * Registers at priority 1000000, above the platform default of 0. Both arguments must really
     * be the platform types, or the casts throw ClassCastException.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapRunnable(Runnable runnable) {
        // A null runnable fails here at wrap time with NullPointerException.
        Objects.requireNonNull(runnable);
        return new BackInvokedListener((byte) 4, runnable);
    }
}
