package com.velvadex.android.analytics;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.SafeBroadcastReceiver;

/**
 * Hilt base of SocialShareReceiver, in the form of the app's HiltBroadcastReceiverBase: the receiver
 * is injected by the application's component before it handles its first broadcast.
 */
public abstract class Hilt_SocialShareReceiver extends SafeBroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are injected before super handles the broadcast.
        inject(context);
        super.onReceive(context, intent);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((SocialShareReceiver_GeneratedInjector)
                            BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectSocialShareReceiver(
                                    UnsafeCasts.<SocialShareReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
