package unnamed;

/**
 * Shared helpers (several obfuscated classes merged under one name): each part adds the members it calls in its own block.
 */
public final class AnalyticsEvents2 {

    private AnalyticsEvents2() {
    }

    // Called by device.atlas.firmware.AtlasFirmwareUpdateManager.
    /**
     * The firmware version a pod reports, with surrounding spaces removed; null stays null.
     */
    public static String normalizeVersion(String version) {
        return version == null ? null : version.trim();
    }
}
