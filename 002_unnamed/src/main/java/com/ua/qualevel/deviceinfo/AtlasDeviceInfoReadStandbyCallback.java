package com.ua.qualevel.deviceinfo;

/**
 * Receives the first byte of the standby characteristic, or -1 when it could not be parsed.
 */
public interface AtlasDeviceInfoReadStandbyCallback {

    /**
     * @param newStandby This method gets called when the stand by value has been read on the
     *                       Atlas device.
     */
    void onReadStandby(int newStandby);
}
