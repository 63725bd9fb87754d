package com.velvadex.android.event.type;

import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;

/**
 * Posted on the event bus when a shoe's firmware check ends: success with the newer version to
 * offer, or no success and no version when none is offered.
 */
public class AtlasFirmwareCheckRequiredEvent extends AbstractEvent {

    private final boolean success;
    private final DeviceFirmwareVersion deviceFirmwareVersion;
    private final String deviceAddress;

    public AtlasFirmwareCheckRequiredEvent(boolean success, DeviceFirmwareVersion deviceFirmwareVersion, String deviceAddress) {
        super();
        this.success = success;
        this.deviceFirmwareVersion = deviceFirmwareVersion;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public String getEventName() {
        return "AtlasFirmwareCheckRequiredEvent";
    }

    public boolean isSuccess() {
        return success;
    }

    public DeviceFirmwareVersion getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }
}
