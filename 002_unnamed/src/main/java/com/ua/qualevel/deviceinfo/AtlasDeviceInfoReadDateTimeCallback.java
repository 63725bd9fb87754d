package com.ua.qualevel.deviceinfo;

/**
 * Receives the value read by readDateTime, called on the callback executor.
 */
public interface AtlasDeviceInfoReadDateTimeCallback {

    /**
     * @param newDateTime This method is called when the data time value has been
     *                    read from the Atlas Device.
     */
    void onReadDateTime(int newDateTime);

}
