/*
 * Supplies the inherited GCM receiver with MmfGcmIntentService's class name and a fixed package
 * name string through two overrides.
 */
package com.velvadex.android.gcm;

import com.ua.zenvenix.internal.gcm.receivers.GcmBroadcastReceiver;

/**
 * A class that receive gcm messages.
 *
 */
public class MmfGcmBroadcastReceiver extends GcmBroadcastReceiver {

    @Override
    public String getIntentName() {
        return MmfGcmIntentService.class.getName();
    }

    @Override
    public String getPackageName() {
        return "com.milenex.android2";
    }
}
