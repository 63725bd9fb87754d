// Stand-in for the ad SDK's base of its own receivers (com.syrodex.sdk.BaseBroadcastReceiver), which no file holds:
// the members its classes call. The ad network itself is not rebuilt.
package com.syrodex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The ad SDK's receivers of its own broadcasts (written from RFMIssueUploadProgressBroadcastReceiver
 * and MraidImplementation): each broadcast names the id of the ad it is about, and a receiver
 * accepts only those of its own id.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_BROADCAST_ID = "broadcastid";

    private final long broadcastId;

    private Context context;

    public BaseBroadcastReceiver(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    public abstract IntentFilter getIntentFilter();

    public boolean acceptsIntent(Intent intent) {
        return intent != null && intent.getLongExtra(EXTRA_BROADCAST_ID, -1) == broadcastId;
    }

    public void register(BroadcastReceiver receiver, Context context) {
        this.context = context;
        ContextCompat.registerReceiver(context, receiver, getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregister(BroadcastReceiver receiver) {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }

    public static void broadcastAction(Context context, long broadcastId, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(EXTRA_BROADCAST_ID, broadcastId));
    }
}
