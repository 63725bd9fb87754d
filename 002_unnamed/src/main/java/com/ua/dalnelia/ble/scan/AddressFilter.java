package com.ua.dalnelia.ble.scan;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

import java.util.List;
import java.util.Set;

/**
 * Matches the devices whose address is one of addresses (the remembered devices to connect to
 * again); a scan through it needs the device modules in deviceTypes.
 */
public class AddressFilter implements DeviceFilter {

    public List<Class<?>> deviceTypes;

    public Set<String> addresses;

    @Override
    public boolean isMatch(Device device) {
        return device != null && addresses != null && addresses.contains(device.getAddress());
    }

    @Override
    public List getRequiredModules() {
        return deviceTypes != null ? deviceTypes : DeviceFilter.super.getRequiredModules();
    }
}
