package com.ua.dalnelia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Matches a device that any of its filters matches; a scan through it needs the device modules of
 * all of them.
 */
public class DeviceOrFilter implements DeviceFilter {

    private final List<DeviceFilter> filters;

    public DeviceOrFilter(DeviceFilter... filters) {
        this.filters = Arrays.asList(filters);
    }

    @Override
    public boolean isMatch(Device device) {
        for (DeviceFilter filter : filters) {
            if (filter.isMatch(device)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List getRequiredModules() {
        List modules = new ArrayList();
        for (DeviceFilter filter : filters) {
            for (Object module : filter.getRequiredModules()) {
                if (!modules.contains(module)) {
                    modules.add(module);
                }
            }
        }
        return modules;
    }

    /**
     * BLE only when every filter is.
     */
    @Override
    public boolean scanBleOnly() {
        for (DeviceFilter filter : filters) {
            if (!filter.scanBleOnly()) {
                return false;
            }
        }
        return !filters.isEmpty();
    }
}
