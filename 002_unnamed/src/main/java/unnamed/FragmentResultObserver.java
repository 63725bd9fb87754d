/*
 * Lifecycle observer that, when the lifecycle reaches ON_START, delivers a pending fragment result
 * stored under the key "DISCARD_WORKOUT_REQUEST" to its listener. It then drops that result from
 * the FragmentManager's result map so it is handed over only once. On ON_DESTROY it unregisters
 * itself and removes the result listener entry for the same key.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.Map;

public final class FragmentResultObserver implements LifecycleEventObserver {
    public final FragmentManager fragment;
    public final RecordSaveObserver listener;
    public final Lifecycle lifecycle;

    public FragmentResultObserver(FragmentManager fragment, RecordSaveObserver listener, Lifecycle lifecycle) {
        this.fragment = fragment;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        FragmentManager fm = fragment;
        Map<String, Bundle> results = fm.mResults;

        if (event == LifecycleEvent.ON_START) {
            Bundle resultBundle = results.get("DISCARD_WORKOUT_REQUEST");
            if (resultBundle != null) {
                listener.onResult(resultBundle);
                // The result is removed after delivery, so a later ON_START with no new result
                // delivers nothing.
                results.remove("DISCARD_WORKOUT_REQUEST");
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Clearing fragment result with key DISCARD_WORKOUT_REQUEST");
                }
            }
        }

        if (event == LifecycleEvent.ON_DESTROY) {
            lifecycle.removeObserver(this);
            fm.mResultListeners.remove("DISCARD_WORKOUT_REQUEST");
        }
    }
}
