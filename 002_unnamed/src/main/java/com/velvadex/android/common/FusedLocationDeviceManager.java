package com.velvadex.android.common;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the device's fixes come from Google Play services' fused location provider (when the device has Play
 * services) or from Android's GPS provider.
 */
@Singleton
public class FusedLocationDeviceManager {

    @Inject
    Context context;

    @Inject
    public FusedLocationDeviceManager() {
    }

    public boolean isFusedEnabled() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
