/*
 * Carries one Device to the handlers of this event, and offers it only through a getter.
 */
package com.velvadex.android.sensor.events;

import com.ua.dalnelia.Device;

public class AtlasDeviceFoundEvent {
    private Device device;

    public AtlasDeviceFoundEvent(Device dev) {
        device = dev;
    }

    public Device getDevice() {
        return device;
    }
}
