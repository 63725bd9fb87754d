package com.velvadex.android.activity.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows the host screen that is in front, so that what opens a screen from outside it (an in-app
 * message's deep link) starts it from that screen rather than from the application.
 */
@Singleton
public class ExternalActivityLaunchManager {

    private WeakReference<Activity> currentHostActivity = new WeakReference<>(null);

    @Inject
    public ExternalActivityLaunchManager() {
    }

    /** The host screen in front, or null when none is. */
    public Activity getCurrentHostActivity() {
        return currentHostActivity.get();
    }

    /** The host screen sets itself as it comes to the front and clears itself (null) as it leaves. */
    public void setCurrentHostActivity(Activity activity) {
        currentHostActivity = new WeakReference<>(activity);
    }
}
