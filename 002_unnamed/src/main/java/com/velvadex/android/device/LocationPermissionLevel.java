package com.velvadex.android.device;

/** The location permission the user has granted the app. */
public enum LocationPermissionLevel {
    FINE,
    COARSE,
    NONE
}
