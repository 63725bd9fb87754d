package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

/* Session wrapper for a remote service connection with callback.
 * Encapsulates thread-safe message sending to a binder.
 */
public final class RemoteServiceSession {

    public final RemoteService2 service;
    public final CallbackStub callback;
    public final ComponentName componentName;
    public final Object lock = new Object();

    public RemoteServiceSession(RemoteService2 service, CallbackStub callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /* Sends a message to the connected remote service.
     */
    public final void sendMessage(String payload) {
        Bundle extras = new Bundle();

        // Sends are serialized on lock, so concurrent callers never overlap binder calls.
        synchronized (lock) {
            try {
                RemoteServiceBinder binder = (RemoteServiceBinder) service;

                // A RemoteException is swallowed, so a failed delivery is invisible to the caller.
                binder.postMessage(callback, payload, extras);
            } catch (RemoteException ignored) {
            }
        }
    }
}
