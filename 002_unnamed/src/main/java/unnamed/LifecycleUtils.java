/*
 * Lifecycle helpers for a plain Activity. One registers an observer only when the activity exposes
 * a LifecycleRegistry; the other registers lifecycle callbacks and makes sure a single report
 * fragment exists under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class LifecycleUtils {
    public static void addObserver(Activity activity, LifecycleEvent observer) {
        // Both arguments are null-checked up front by calling getClass().
        activity.getClass();
        observer.getClass();
        // Activities that are not a LifecycleOwner, or whose lifecycle is not a LifecycleRegistry,
        // are silently left without the observer.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).addObserver(observer);
            }
        }
    }

    public static void installReportFragment(Activity activity) {
        activity.getClass();
        LifecycleFlags.Callbacks.Companion.getClass();
        // The callbacks are registered on every call, before the fragment check below.
        activity.registerActivityLifecycleCallbacks(new LifecycleFlags.Callbacks());
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps the report fragment to one per activity.
        // executePendingTransactions() attaches it immediately instead of waiting for the next
        // frame.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleFlags(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
