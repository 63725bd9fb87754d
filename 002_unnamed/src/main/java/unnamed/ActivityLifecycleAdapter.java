/*
 * Every callback, including onActivitySaveInstanceState, has an empty body and the class holds no
 * state. An event a subclass does not override therefore leaves the activity and its Bundle
 * untouched.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Empty implementation of {@link Application.ActivityLifecycleCallbacks}, so subclasses
 * only override the callbacks they need.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Writes nothing into outState by default.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
