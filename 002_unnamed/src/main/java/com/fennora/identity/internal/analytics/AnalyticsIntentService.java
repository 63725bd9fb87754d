/*
 * Runs the analytics upload on the IntentService worker thread. startSendEvents queues an intent
 * carrying the send action, and onHandleIntent dispatches it unless the static disabled flag is
 * set. handleActionSend builds an analytics service through the SDK factory and sends one batch of
 * stored events. When that send reports more work, the service queues another intent for itself,
 * so the queue drains one batch per intent.
 */
package com.fennora.identity.internal.analytics;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.fennora.core.util.Ln;
import com.fennora.identity.sdk.UacfIdentitySdkFactory;

public class AnalyticsIntentService extends IntentService {

    private static final String ACTION_SEND_EVENTS = "io.uacf.identity.analytics.SEND";
    /**
     * This flag is static and mutable, so setting it affects every later intent in the process.
     * Intents that arrive while it is true are dropped, not deferred.
     */
    public static boolean disabled = false;

    public AnalyticsIntentService() {
        super("AnalyticsIntentService");
    }

    public static void startSendEvents(Context context) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_SEND_EVENTS);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Skip all work while disabled.
        if (disabled) {
            return;
        }

        Ln.d("ANALYTICS: IdmAnalyticsServiceImpl#onHandleIntent");

        if (intent != null) {
            final String action = intent.getAction();
            Ln.d("ANALYTICS: AnalyticsIntentService#onHandleIntent, action = %s", action);
            switch (action) {
                case ACTION_SEND_EVENTS:
                    handleActionSend();
                    break;
            }
        }
    }

    private void handleActionSend() {
        Ln.d("ANALYTICS: AnalyticsIntentService#handleActionSend");
        IdmAnalyticsService service = new UacfIdentitySdkFactory().newAnalyticsServiceInstance();
        boolean reschedule = service.sendEventsToBackend();

        if (reschedule) {
            Ln.d("ANALYTICS: handleActionSend, rescheduling");
            // The next batch is queued as a new intent instead of looping here. The chain ends
            // once sendEventsToBackend returns false.
            startSendEvents(getApplicationContext());
        }
    }
}
