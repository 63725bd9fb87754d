package com.ua.zenvenix.internal.gcm.receivers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Subclasses name the service component that every received intent is redirected to.
 */
public abstract class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    abstract public String getPackageName();

    abstract public String getIntentName();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Build the name of the service we want to broadcast to
        ComponentName comp = new ComponentName(getPackageName(), getIntentName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Only ordered broadcasts carry a result code; setting one on a normal broadcast is not
        // allowed.
        if (isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }
}
