package com.ralrevio.connector.capabilities;

/**
 * Firmware version.
 */
public interface FirmwareVersion {
    
    /**
     * Reports the current version and whether an upgrade is recommended.
     */
    public interface Listener {
        /** Reports the firmware version. */
        public void onFirmwareVersion(String version);
        /** If a device firmware upgrade is recommended. */
        public void onFirmwareUpgradeRequired(String currentVersion, String recommendedVersion);
    }
    
    /** Returns device's current firmware version. */
    public String getFirmwareVersion();
    
    /** Returns the recommended firmware version. */
    public String getRecommendedFirmwareVersion();
    
    /** Returns true if an upgrade is recommended. */
    public boolean isFirmwareUpgradeRequired();
    
    /** Returns the description of a specific firmware version. */
    public String getFirmwareDescription(String firmwareVersion);
    
    /**
     * Listeners receive firmware version and upgrade-required callbacks.
     */
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
}
