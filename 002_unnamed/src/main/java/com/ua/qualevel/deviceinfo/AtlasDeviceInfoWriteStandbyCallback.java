package com.ua.qualevel.deviceinfo;

/**
 * Called only after a GATT_SUCCESS write of the standby value.
 */
public interface AtlasDeviceInfoWriteStandbyCallback {

    /**
     * This method is called when the standby time has been successfully written to the Atlas device.
     */
    void onWriteStandby();
}
