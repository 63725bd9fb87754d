/*
 * Sends the PendingIntent of a RemoteAction when its menu item is clicked, picks the sending path
 * by SDK level, and lets any failure escape as an unchecked throw.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.view.MenuItem;

public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public ActionMenuItemClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            PendingIntent pi = action.getActionIntent();
            // From API 34 the send goes through PendingIntentSender; older releases call
            // PendingIntent.send() directly.
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(pi);
            } else {
                pi.send();
            }
            return true;
        } catch (Throwable t) {
            // rethrowUnchecked never returns normally; its return type only lets this line say
            // throw, so the method needs no return after it.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original throwable leaves as
        // it is, unwrapped.
        throw (T) thrown;
    }
}
