/*
 * Handles process background and foreground changes. Under the shared FirebaseAppHolder lock, it
 * visits every registered holder whose automatic data collection flag is on and logs a notice. It
 * then walks that holder's listener list. Only on a move to the foreground does it tell each
 * listener's source token provider to flush its pending tasks.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseAppHolder.lock) {
            // Iterates a copy of the holder map's values rather than the live collection.
            Iterator it = new ArrayList(FirebaseAppHolder.instances.values()).iterator();
            while (it.hasNext()) {
                FirebaseAppHolder firebaseAppHolder = (FirebaseAppHolder) it.next();
                if (firebaseAppHolder.automaticDataCollectionEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    // The listener list is cast to CopyOnWriteArrayList, so it must be one; its
                    // iterator then works over a snapshot.
                    Iterator it2 = ((CopyOnWriteArrayList) firebaseAppHolder.listeners).iterator();
                    while (it2.hasNext()) {
                        ComponentHolder componentHolder = (ComponentHolder) it2.next();
                        FirebaseAppHolder source = componentHolder.source;
                        // When background is true the loop does nothing beyond the log line
                        // written above.
                        if (!background) {
                            ((UnlockedTokenProvider) source.tokenProviderRef.get()).flushPendingTasks();
                        }
                    }
                }
            }
        }
    }
}
