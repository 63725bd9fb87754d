/*
 * Reads current device state at call time: location permission level, whether Bluetooth and
 * location services are on, power saving, battery optimization exemption and background
 * restriction. Nothing is cached, and the injected context and managers must be set before any
 * check runs.
 */
package com.velvadex.android.common;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.PowerManager;

import com.velvadex.android.device.LocationPermissionLevel;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import javax.inject.Inject;

public class SystemSettings {
    @Inject
    Context context;
    @Inject
    NotificationManager androidNotificationManager;
    @Inject
    PowerManager powerManager;
    @Inject
    ActivityManager activityManager;

    @Inject
    public SystemSettings() {
    }

    /**
     * Fine is checked first, so an app holding both permissions reports FINE; with only coarse
     * granted it reports COARSE, and with neither NONE.
     */
    public LocationPermissionLevel getCurrentLocationPermissionLevel() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return LocationPermissionLevel.FINE;
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return LocationPermissionLevel.COARSE;
        }

        return LocationPermissionLevel.NONE;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            // Device doesn't support Bluetooth
            return false;
        }

        if (!bluetoothAdapter.isEnabled()) {
            // Device supports Bluetooth but isn't turned on
            return false;
        }

        // Only checks if bluetooth is enabled. Not if we have permission to it.
        return true;
    }

    public boolean isLocationServiceEnabled() {
        // Unlike the deprecated method below, this ignores whether location permission is granted
        // and needs a non-null context.
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    @Deprecated
    public boolean areLocationServicesEnabled() {
        if (context == null) {
            return false;
        } else {
            // Without fine location permission this reports false even when location is switched
            // on, so a false result does not tell the two cases apart.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            } else {
                return false;
            }
        }
    }

    public boolean isPowerSaveMode() {
        return powerManager.isPowerSaveMode();
    }

    public boolean areBatteryOptimizationsIgnored() {
        // True when this app's package is exempt from battery optimizations.
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public boolean isBackgroundRefreshRestricted() {
        // True when background activity for this app has been restricted.
        return activityManager.isBackgroundRestricted();
    }

}
