package com.velvadex.android.device.debugtool;

import com.ua.dalnelia.DiscoveryResult;

import unnamed.DebugDevice;
import unnamed.DeviceChecker;
import unnamed.DeviceFilterConfig;

/**
 * The shoe scan's checker while the shoe debug tool's settings are in force (DeviceFilterConfig):
 * "filter all shoes" lets no shoe through; a debug device list with filtered entries lets only
 * those devices through; otherwise every shoe passes.
 */
public class ShoeDebugCompositeValidationStrategy implements DeviceChecker {

    @Override
    public boolean isValid(DiscoveryResult result) {
        if (DeviceFilterConfig.shouldFilterAllShoes) {
            return false;
        }
        if (!DeviceFilterConfig.hasFilteredDevice) {
            return true;
        }
        DebugDevice device = (DebugDevice) DeviceFilterConfig.devicesByName.get(result.getDevice().getName());
        return device != null && device.filtered;
    }
}
