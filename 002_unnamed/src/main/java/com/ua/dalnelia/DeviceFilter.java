package com.ua.dalnelia;

/**
 * Decides which found devices a scan reports.
 */
public interface DeviceFilter {

    boolean isMatch(Device device);
}
