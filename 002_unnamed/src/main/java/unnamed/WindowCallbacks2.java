/*
 * Static helper that passes a pointer-capture change on to the given Window.Callback. A null
 * callback throws NullPointerException.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbacks2 {

    public static void setPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }

}
