/*
 * Ties one activity-result key to a lifecycle. On start it installs the callback and delivers any
 * results that arrived while no callback was present. On stop it removes only the callback, and on
 * destroy it unregisters the key. Other lifecycle events do nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry owner;
    public final String key;
    public final ActivityCallback observer;
    public final ResultContract restorer;

    public SavedStateObserver(ActivityResultRegistry owner, String key, ActivityCallback observer, ResultContract restorer) {
        this.owner = owner;
        this.key = key;
        this.observer = observer;
        this.restorer = restorer;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        ActivityResultRegistry registry = this.owner;

        String key = this.key;
        if (LifecycleEvent.ON_START == event) {
            // The callback is installed before pending results are drained, so results arriving
            // after this point can find it.
            registry.keyToCallback.put(key, new RegisteredCallback(this.restorer, this.observer));
            Map pendingResults = registry.parsedPendingResults;
            if (pendingResults.containsKey(key)) {
                Object existing = pendingResults.get(key);
                // The parsed result is removed before the observer is called, so it is delivered
                // only once.
                pendingResults.remove(key);
                this.observer.onActivityResult(existing);
            }
            Bundle bundle = registry.pendingResultBundle;
            // A second source is a raw result saved in the bundle, which is parsed through
            // restorer.parseResult. A single start can deliver from both sources.
            PendingResult intent = (PendingResult) AnalyticsEvents2.getParcelableCompat(bundle, key);
            if (intent != null) {
                bundle.remove(key);
                this.observer.onActivityResult(this.restorer.parseResult(intent.resultCode, intent.data));
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            // Only the callback is dropped; the key stays registered until destroy.
            registry.keyToCallback.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
