package com.ua.qualevel.control.autoDetect;

import com.ua.dalnelia.ble.BleDevice;

import unnamed.AutoDetectManager;
import unnamed.BaseDeviceManager;

/**
 * The shoe auto-detect's side of the device manager for the setup screens: drops the connection to
 * a shoe that auto-detect found, through the app's AutoDetectManager.
 */
public class AtlasAutoDetectManager extends AutoDetectManager {

    public AtlasAutoDetectManager(BaseDeviceManager deviceManager) {
        super(deviceManager);
    }

    public void resetAndDisconnectDevice(BleDevice device) {
        disconnect(device);
    }
}
