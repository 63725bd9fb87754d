package com.ua.qualevel.deviceinfo;

/**
 * Called only after a GATT_SUCCESS write of the date time.
 */
public interface AtlasDeviceInfoWriteDateTimeCallback {

    /**
     * This method is called when the date time value has been successfully written to the Atlas device.
     */
    void onWriteDateTime();
}
