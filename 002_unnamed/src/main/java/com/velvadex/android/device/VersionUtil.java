package com.velvadex.android.device;

/**
 * VersionUtil, just some common functions for VersionManager
 */

public abstract class VersionUtil {

    /**
     * Trims the build suffix that follows the first underscore.
     * @param version String build version
     * @return the part before the first "_", or the whole string if there is none
     */
    public static String getAbbreviatedVersionString(String version) {
        // trim out _X
        final int semanticVersionBreak = version.indexOf("_");
        // No underscore returns the input unchanged; a null input throws NullPointerException.
        if (semanticVersionBreak < 0) {
            return version;
        }
        return version.substring(0, semanticVersionBreak);
    }
}
