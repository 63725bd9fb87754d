/*
 * Notifies every FirebaseAppHolder under the shared lock when a broadcast arrives. It then
 * unregisters itself through the context given at construction, so each registration handles one
 * broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference<ShutdownReceiver> registeredInstance = new AtomicReference<>();
    public final Context appContext;

    public ShutdownReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding the lock keeps the set of instances from changing while they are being notified.
        synchronized (FirebaseAppHolder.LOCK) {
            for (FirebaseAppHolder holder : (Iterable<FirebaseAppHolder>) (MapWrapper) FirebaseAppHolder.INSTANCES.values()) {
                holder.onBroadcastReceived();
            }
        }
        this.appContext.unregisterReceiver(this);
    }
}
