package com.ua.zenvenix.internal.devicefirmware;

import unnamed.ActivityTypeException;

/**
 * The SDK's device firmware manager: reads the firmware versions the web API offers for a device.
 */
public interface DeviceFirmwareManager {

    DeviceFirmwareVersionList fetchDeviceFirmwareVersions(DeviceFirmwareVersionListRef ref) throws ActivityTypeException;
}
