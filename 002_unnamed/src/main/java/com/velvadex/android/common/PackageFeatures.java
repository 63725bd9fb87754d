package com.velvadex.android.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * What the apps installed on the device offer this app.
 */
@Singleton
public class PackageFeatures {

    static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private final Context context;

    @Inject
    public PackageFeatures(@ApplicationContext Context context) {
        this.context = context;
    }

    /** Whether the Play Store app is installed, so that a store link can open in it. */
    public boolean hasGooglePlayStoreInstalled() {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the device has a battery saver settings screen to open (else its battery usage screen is opened). */
    /**
     * Whether the gear shop's app (com.ua.shop, which the navigation drawer's shop entry opens) is installed.
     */
    public boolean isShopAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.ua.shop", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean hasBatterySaverSettings() {
        return new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS).resolveActivity(context.getPackageManager()) != null;
    }
}
