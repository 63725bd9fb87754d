package com.ua.qualevel.control.autoDetect;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AtlasScanManager;

/**
 * The shoe auto-detect's filter: a shoe pod that its filter matches, that the user has not
 * remembered yet (a remembered one is connected again instead) and whose advertisement reads as
 * a shoe's scan data.
 */
public class AtlasAutoDetectDeviceFilter implements DeviceFilter {

    public AtlasScanManager atlasScanManager;

    public DeviceFilter filter;

    public Set<String> rememberedAddresses = new HashSet<>();

    @Override
    public boolean isMatch(Device device) {
        if (device == null || filter == null || !filter.isMatch(device)) {
            return false;
        }
        if (rememberedAddresses != null && rememberedAddresses.contains(device.getAddress())) {
            return false;
        }
        return atlasScanManager == null || atlasScanManager.parseScanData(device.getScanRecord()) != null;
    }

    @Override
    public List getRequiredModules() {
        return filter != null ? filter.getRequiredModules() : DeviceFilter.super.getRequiredModules();
    }
}
