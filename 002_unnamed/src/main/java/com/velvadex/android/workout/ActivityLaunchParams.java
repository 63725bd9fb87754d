package com.velvadex.android.workout;

import android.content.Intent;

/**
 * An activity that a settings module asks its screen to start: the intent, and the request code
 * for a result (-1 for none).
 */
public class ActivityLaunchParams {

    private final Intent intent;
    private final int requestCode;

    public ActivityLaunchParams(Intent intent) {
        this(intent, -1);
    }

    public ActivityLaunchParams(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
