package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a listener together with its callback id.
 */
public final class WeakListenerHolder {
    /**
     * Weak, so holding the listener here does not keep it from being collected; get() may return
     * null.
     */
    public final WeakReference<CallbackListener> listenerRef;
    public int callbackId;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean released;

    public WeakListenerHolder(int callbackId, CallbackListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.callbackId = callbackId;
    }
}
