/*
 * Declares the notification import mode, built from the name "notifications" and a one-item list
 * holding "notification", and lists it in All.
 */
package com.velvadex.android.sync;

import com.fennora.sync.provider.sdk.model.SyncModeImport;
import com.fennora.sync.provider.sdk.model.SyncV2Mode;

import java.util.Arrays;
import java.util.List;

public final class MmfSyncModes {
    public static final SyncModeImport ImportNotification = new SyncModeImport("notifications", Arrays.asList("notification"));

    public static List<SyncV2Mode> All = Arrays.asList(
        ImportNotification
    );
}
