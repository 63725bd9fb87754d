/*
 * Keeps one Android Handler in a final field, passed around as a single value.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
