package com.ua.dalnelia;

import java.util.List;

/**
 * Matches what its device filter matches, until its time is up: the clock starts when the scan
 * starts (ScanRequest sets startTime), and after timeoutInMillis all its matches count as found.
 */
public class TimeoutFilter implements DeviceFilter {

    public DeviceFilter deviceFilter;

    public long timeoutInMillis;

    public long startTime;

    @Override
    public boolean isMatch(Device device) {
        return deviceFilter != null && deviceFilter.isMatch(device);
    }

    @Override
    public boolean isAllMatchesFound() {
        return startTime > 0 && System.currentTimeMillis() - startTime > timeoutInMillis;
    }

    @Override
    public List getRequiredModules() {
        return deviceFilter != null ? deviceFilter.getRequiredModules() : DeviceFilter.super.getRequiredModules();
    }

    @Override
    public boolean scanBleOnly() {
        return deviceFilter != null && deviceFilter.scanBleOnly();
    }
}
