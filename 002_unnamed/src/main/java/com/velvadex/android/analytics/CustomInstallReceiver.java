/*
 * Receives a broadcast and only writes a fixed info log line; the context and intent are not read.
 */
package com.velvadex.android.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvadex.android.common.MmfLogger;

public class CustomInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MmfLogger.info("CustomInstallReceiver");
    }
}
