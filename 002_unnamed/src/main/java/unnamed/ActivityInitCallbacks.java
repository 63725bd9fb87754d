/*
 * When any activity is created, rejects a null activity by calling getClass, then installs the
 * lifecycle report fragment into it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityInitCallbacks extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int i = LifecycleFlags.value;
        LifecycleUtils.installReportFragment(activity);
    }
}
