package com.ua.dalnelia;

import android.os.Parcelable;

/**
 * A sensor device found by a scan or remembered by the app. Devices travel between screens in
 * intents, so they are parcelable.
 */
public interface Device extends Parcelable {

    String getName();

    String getAddress();

    /**
     * Keeps the advertisement data the device sent when it was last scanned.
     */
    void setScanRecord(byte[] scanRecord);

    byte[] getScanRecord();
}
