package com.velvadex.android.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Base of HwSensorService's broadcast listeners (written from them and from ExternalDisplay): a
 * listener hears, between start and stop, the actions that its populateFilter adds; each
 * broadcast carries its strings, which notifyString sends and extractStrings reads.
 */
public abstract class HwSensorIntentListener extends BroadcastReceiver {

    private static final String EXTRA_STRINGS = "hw_sensor_strings";

    private Context context;

    public void start(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        populateFilter(filter);
        ContextCompat.registerReceiver(this.context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void stop() {
        if (context != null) {
            context.unregisterReceiver(this);
            context = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            onReceive(action, intent);
        }
    }

    protected abstract void onReceive(String action, Intent intent);

    protected abstract void populateFilter(IntentFilter filter);

    protected static String[] extractStrings(Intent intent) {
        return intent.getStringArrayExtra(EXTRA_STRINGS);
    }

    protected static void notifyString(Context context, String action, String[] strings) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(EXTRA_STRINGS, strings));
    }
}
