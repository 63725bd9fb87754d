package com.ua.dalnelia;

/**
 * Decides which found devices a scan reports.
 */
public interface DeviceFilter {

    boolean isMatch(Device device);

    /**
     * The device modules (device factories' classes) that must build the devices this filter
     * wants; none unless a filter names them.
     */
    default java.util.List getRequiredModules() {
        return java.util.Collections.emptyList();
    }

    default boolean scanBleOnly() {
        return false;
    }

    /**
     * True once the filter wants no more matches (a timed filter whose time is up); a scan's
     * listeners then hear nothing more through it.
     */
    default boolean isAllMatchesFound() {
        return false;
    }
}
