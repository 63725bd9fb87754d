/*
 * Both lifecycle callbacks only call getClass on the activity, which throws NullPointerException
 * for null and otherwise does nothing.
 */
package unnamed;

import android.app.Activity;

public class ActivityAvailabilityListener implements ActivityLifecycleListener {
    @Override
    public void onActivityAvailable(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
