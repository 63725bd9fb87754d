/*
 * Mutable pair of a Handler and a StreamLoadListener, with no logic of its own.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCallbackHolder {
    public Handler action;
    public StreamLoadListener header;
}
