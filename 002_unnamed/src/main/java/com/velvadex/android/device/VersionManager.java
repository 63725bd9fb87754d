/*
 * Decides whether the running app version is at least the configured current app version and the
 * configured minimum footwear version, and builds the dialog that sends users to the store to
 * update. The version compared is a debug override read once from private preferences at
 * construction, or else a fixed build string shortened by VersionUtil. Both dialog buttons dismiss
 * the dialog and record tracking events; the update button also opens the store address from
 * AppConfig.
 */
package com.velvadex.android.device;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velvadex.android.R;
import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.configuration.ConfigurationManager;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.appcompat.app.AlertDialog;

import com.ua.logging.tags.UaLogTags;
import com.ua.qualevel.core.fota.AtlasFotaUtil;
import unnamed.EventTracker;
import unnamed.Logger3;

@Singleton
public class VersionManager {

    /** The name of this class for log messages. */
    private static final String TAG = VersionManager.class.getSimpleName();

    private BaseApplication context;
    private ConfigurationManager configurationManager;
    private AppConfig appConfig;
    private PackageFeatures packageFeatures;

    private SharedPreferences versionPrefs;

    /**
     * Null unless the preferences hold a value under versionPref; any non-null value makes
     * getAppVersion return this override instead of the build string.
     */
    private String debugAppVersion;

    @Inject
    public VersionManager(BaseApplication context, ConfigurationManager configurationManager,
                   AppConfig appConfig, PackageFeatures packageFeatures) {
        this.context = context;
        this.configurationManager = configurationManager;
        this.appConfig = appConfig;
        this.packageFeatures = packageFeatures;
        // Read only here, so a later change to the preference is not seen by this instance.
        debugAppVersion = getAppPref().getString("versionPref", null);
    }

    private SharedPreferences getAppPref() {
        if (versionPrefs == null) {
            versionPrefs = context.getSharedPreferences("versionPref", Context.MODE_PRIVATE);
        }
        return versionPrefs;
    }

    private String getAppVersion() {
        String version;

        if (isVersionDebugEnabled()) {
            version = debugAppVersion;
        } else {
            // The literal has no underscore, so getAbbreviatedVersionString returns it unchanged;
            // a value such as 26.10.1_5 would be cut to 26.10.1.
            version = VersionUtil.getAbbreviatedVersionString("26.10.1");
        }

        return version;
    }

    private boolean isVersionDebugEnabled() {
        return debugAppVersion != null;
    }

    private void handleUpdateClick(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        launchPlayStore(activity);

        EventTracker.TimedEvent event = EventTracker.startEvent("update_version_tapped");
        event.addAttribute("version_block", "screen_name");
        event.addAttribute("26.10.1", "app_version");
        // The event opened above under this name is sent with its attributes.
        EventTracker.finishEvent("update_version_tapped");
    }

    private static void handleDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        EventTracker.startEvent("dismissed")
                .addAttribute("version_block", "screen_name");
        EventTracker.finishEvent("dismissed");
    }

    private void launchPlayStore(Activity activity) {
        // The result is parsed as a URI and opened with ACTION_VIEW, so whichever app handles that
        // URI or web address receives it.
        String storeUriOrUrl = appConfig.getPlayStoreUriOrUrl("", packageFeatures.hasGooglePlayStoreInstalled());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriOrUrl));
        activity.startActivity(browserIntent);
    }

    public AlertDialog createVersionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ua_devices_atlas_app_version_update_alert_title);

        builder.setMessage(R.string.ua_devices_atlas_app_version_update_alert_body);

        // Both buttons dismiss the dialog themselves and send a tracking event; only the positive
        // button opens the store.
        return builder.setPositiveButton(R.string.ua_devices_atlas_app_version_update_alert_update,
                        (dialog, which) -> handleUpdateClick(activity, dialog, which))
                .setNegativeButton(R.string.ua_devices_atlas_app_version_update_alert_exit,
                        (dialog, which) -> handleDismissClick(dialog, which))
                .create();
    }

    /**
     * Starts true, so only a comparison below zero yields false; when compareVersions throws
     * IllegalArgumentException the error is logged and the app is treated as up to date.
     */
    public boolean hasCurrentAppVersion() {
        boolean hasVersion = true;

        String currentVersion = configurationManager.getConfigCurrentAppVersion();
        String appVersion = getAppVersion();
        try {
            if (AtlasFotaUtil.compareVersions(appVersion, currentVersion) < 0) {
                hasVersion = false;
            }
        } catch (IllegalArgumentException e) {
            Logger3.logWithException(Collections.singletonList(UaLogTags.VALIDATION),
                    TAG, e, "invalid build version: %s", appVersion);
        }
        return hasVersion;
    }

    /**
     * Same rule as hasCurrentAppVersion against the configured minimum footwear version: true when
     * equal or newer, and also true when the comparison throws IllegalArgumentException.
     */
    public boolean hasMinimumFootwearVersion() {
        boolean hasVersion = true;

        String minimumFootwearVersion = configurationManager.getMinimumFootwearVersion();
        String appVersion = getAppVersion();
        try {
            if (AtlasFotaUtil.compareVersions(appVersion, minimumFootwearVersion) < 0) {
                hasVersion = false;
            }
        } catch (IllegalArgumentException e) {
            Logger3.logWithException(Collections.singletonList(UaLogTags.VALIDATION),
                    TAG, e, "invalid build version: %s", appVersion);
        }
        return hasVersion;
    }

}
