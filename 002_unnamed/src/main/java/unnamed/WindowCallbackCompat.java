/*
 * Static helpers that forward a search request or an action-mode start to a Window.Callback and
 * return whatever that callback returns.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean dispatchSearchRequested(Window.Callback w, SearchEvent event) {
        return w.onSearchRequested(event);
    }

    public static ActionMode startWindowActionMode(Window.Callback w, ActionMode.Callback callback, int type) {
        return w.onWindowStartingActionMode(callback, type);
    }
}
