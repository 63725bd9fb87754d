/*
 * Answers whether the device supports Bluetooth Low Energy, asking the package manager only on the
 * first call and caching the answer.
 */
package com.velvadex.android.common;

import android.content.pm.PackageManager;
import android.hardware.SensorManager;

import com.velvadex.android.config.BaseApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
 * Singleton for checking to detect system features.
 */

@Singleton
public class SystemFeatures {
    @Inject
    BaseApplication context;
    @Inject
    SensorManager androidSensorManager;

    /**
     * Boxed so that null can mean not yet checked; after the first query it holds true or false.
     */
    private Boolean hasBleSupportCache = null;

    @Inject
    public SystemFeatures() {
    }

    public boolean hasBleSupport() {
        if (hasBleSupportCache == null) {
            hasBleSupportCache = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        }
        return hasBleSupportCache;
    }

}
