/*
 * Bridges the platform's predictive-back callback to two collaborators. Start, progress and cancel
 * events reach the progress listener only while the handler's target is non-null. Platform
 * BackEvent objects are wrapped in BackEvent2 before being passed on.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {

    public final BackInvokedHandler backInvokedHandler;

    public final BackProgressListener backProgressListener;

    public BackCallbackAdapter(BackInvokedHandler backInvokedHandler, BackProgressListener backProgressListener) {
        this.backInvokedHandler = backInvokedHandler;
        this.backProgressListener = backProgressListener;
    }

    public final void onBackCancelled() {
        if (backInvokedHandler.target != null) {
            backProgressListener.cancelBackProgress();
        }
    }

    public final void onBackInvoked() {
        // Unlike the other three callbacks, invocation is not gated on the handler's target, so it
        // reaches the listener even when no target is set.
        backProgressListener.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (backInvokedHandler.target != null) {
            backProgressListener.updateBackProgress(new BackEvent2(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (backInvokedHandler.target != null) {
            backProgressListener.startBackProgress(new BackEvent2(backEvent));
        }
    }
}
