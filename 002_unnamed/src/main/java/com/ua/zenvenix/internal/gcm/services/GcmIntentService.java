package com.ua.zenvenix.internal.gcm.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.ua.zenvenix.internal.gcm.GcmMessage;

/**
 * The service that GcmBroadcastReceiver starts with a push message's intent (written from
 * MmfGcmIntentService, which implements receivedMessage): it hands the message to the app, then
 * releases the receiver's wake lock.
 */
public abstract class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                receivedMessage(new GcmMessage(extras));
            }
        } finally {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    protected abstract void receivedMessage(GcmMessage gcmMessage);
}
