package com.ua.qualevel.deviceinfo;

/**
 * Receives the first byte of the standby characteristic; never called with -1.
 */
public interface AtlasDeviceInfoReadStandbyCallback {

    /**
     * @param newStandby This method gets called when the stand by value has been read on the
     *                       Atlas device.
     */
    void onReadStandby(int newStandby);
}
