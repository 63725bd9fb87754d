/*
 * Tracks whether the app process is in the foreground using activity lifecycle callbacks. Any
 * activity start marks the process as foreground. An activity stop asks ActivityManager for the
 * process importance, so the state turns to background only when the process no longer ranks as
 * foreground and isForegroundForced returns false. onForegroundChanged and the optional listener
 * fire only when the state flips and notifyEnabled is set.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ProcessForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * This is updated even while notifyEnabled is false, so enabling notifications later reports
     * the next flip, not the current state.
     */
    public boolean inForeground;
    public BooleanCallback listener;
    public boolean notifyEnabled;

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Subclass hook; returning true keeps the process counted as foreground after an activity
     * stops.
     */
    public boolean isForegroundForced() {
        return false;
    }

    public void onForegroundChanged(boolean inForeground) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Starting a second activity while already in the foreground changes nothing and notifies
        // no one.
        if (!this.inForeground) {
            this.inForeground = true;
            if (this.notifyEnabled) {
                onForegroundChanged(true);
                BooleanCallback booleanCallback = this.listener;
                if (booleanCallback != null) {
                    booleanCallback.onToggle(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean isInForeground = false;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the importance is read fresh on
        // every stop.
        if (runningAppProcessInfo.importance == 100 || isForegroundForced()) {
            isInForeground = true;
        }
        if (this.inForeground != isInForeground) {
            this.inForeground = isInForeground;
            if (this.notifyEnabled) {
                onForegroundChanged(isInForeground);
                BooleanCallback booleanCallback = this.listener;
                if (booleanCallback != null) {
                    booleanCallback.onToggle(isInForeground);
                }
            }
        }
    }
}
