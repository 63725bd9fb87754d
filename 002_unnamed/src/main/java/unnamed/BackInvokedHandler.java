/*
 * Supplies the platform back callback by wrapping a progress listener in a BackCallbackAdapter
 * bound to this handler.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedHandler extends BackInvokedHandlerBase {

    @Override
    public final OnBackInvokedCallback createCallback(BackProgressListener progressListener) {
        return new BackCallbackAdapter(this, progressListener);
    }
}
