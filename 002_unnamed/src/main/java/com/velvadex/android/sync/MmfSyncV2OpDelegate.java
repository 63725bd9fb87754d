/*
 * Tells the sync v2 framework which resources this app syncs and how. The "notification" resource
 * and its single import mode are offered only while FeatureChecker reports the inbox feature. Its
 * handler is a notification SDK instance made on the first request and reused after that. getPrefs
 * returns the SharedPreferences given to the constructor.
 */
package com.velvadex.android.sync;

import android.content.SharedPreferences;

import com.velvadex.android.checker.FeatureChecker;
import com.fennora.core.util.Strings;
import com.fennora.sync.provider.internal.model.SyncV2OpDelegateBase;
import com.fennora.sync.provider.sdk.model.SyncV2ItemHandler;
import com.fennora.sync.provider.sdk.model.SyncV2Mode;

import io.uacf.inbox.sdk.UacfNotificationSdkFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MmfSyncV2OpDelegate extends SyncV2OpDelegateBase {
    private final FeatureChecker featureChecker;
    private final SharedPreferences prefs;

    /**
     * Null until getHandlerForResource first asks for "notification"; after that the same instance
     * is returned on every later call.
     */
    private SyncV2ItemHandler notificationSdk;

    public MmfSyncV2OpDelegate(final FeatureChecker featureChecker, final SharedPreferences prefs) {
        this.featureChecker = featureChecker;
        this.prefs = prefs;
    }

    @Override
    public Collection<String> getSupportedResourceNames() {
        List<String> resourceNames = new ArrayList<>();

        // The feature is checked on every call, so this delegate's answer follows the flag without
        // needing to be rebuilt.
        if (featureChecker.hasNotificationInboxFeature()) {
            resourceNames.add("notification");
        }

        return resourceNames;
    }

    @Override
    public SyncV2ItemHandler getHandlerForResource(String resourceName) {
        // Null, empty or unrecognized resource names all return null.
        if (Strings.notEmpty(resourceName)) {
            switch (resourceName) {
                case "notification":
                    if (notificationSdk == null) {
                        notificationSdk = new UacfNotificationSdkFactory().newSdkInstance();
                    }

                    return notificationSdk;
            }
        }

        return null;
    }

    @Override
    public Collection<SyncV2Mode> getOrderedListOfImportModes() {
        List<SyncV2Mode> importModes = new ArrayList<>();

        // Only one mode can be added, so the ordering this method promises holds trivially.
        if (featureChecker.hasNotificationInboxFeature()) {
            importModes.add(MmfSyncModes.ImportNotification);
        }

        return importModes;
    }

    @Override
    public SharedPreferences getPrefs() {
        return prefs;
    }
}
