/*
 * Receives broadcasts and passes any non-null intent on to AtlasWorkoutImportIntentService through
 * enqueueWork.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;
import android.content.Intent;

import com.velvadex.android.common.MmfLogger;

import unnamed.SafeBroadcastReceiver;

public class AtlasWorkoutImportBroadcastReceiver extends SafeBroadcastReceiver {

    @Override
    public void onReceiveSafe(Context context, Intent intent) {
        MmfLogger.debug(
            AtlasWorkoutImportBroadcastReceiver.class,
            "AtlasWorkoutImportBroadcastReceiver intent received"
        );
        // A null intent is dropped after the debug log, so nothing is queued.
        if (intent == null) {
            return;
        }

        // Hand the work off entirely to the import service.
        try {
            AtlasWorkoutImportIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            MmfLogger.error(
                AtlasWorkoutImportBroadcastReceiver.class,
                "PendingWorkoutBroadcastReceiver failed to start wakeful service.",
                e
            );
        }
    }
}
