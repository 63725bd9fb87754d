package com.ua.dalnelia;

/**
 * The filter a scan or a known-device lookup uses when it is given none: every device matches, and
 * no device module is required.
 */
public class SimpleFilter implements DeviceFilter {

    @Override
    public boolean isMatch(Device device) {
        return true;
    }
}
