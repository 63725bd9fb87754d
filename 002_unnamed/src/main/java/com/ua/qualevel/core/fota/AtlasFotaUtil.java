package com.ua.qualevel.core.fota;

import com.ua.qualevel.fota.AtlasFirmwareUtil;

/**
 * Reads the shoe's software revision strings ("1.3.10") into their numbers for the FOTA code.
 */
public class AtlasFotaUtil {

    /**
     * @return the dot-separated numbers of the revision, or null for a null or empty revision.
     * @throws NumberFormatException if a segment is not a number.
     */
    public static int[] convertRevisionStringToVersionArray(String revision) throws NumberFormatException {
        if (revision == null || revision.trim().isEmpty()) {
            return null;
        }
        final String[] segments = revision.trim().split("\\.");
        final int[] version = new int[segments.length];
        for (int i = 0; i < segments.length; i++) {
            version[i] = Integer.parseInt(segments[i].trim());
        }
        return version;
    }

    /**
     * See {@link AtlasFirmwareUtil#compareVersions(String, String)}.
     */
    public static int compareVersions(String firmware1, String firmware2) {
        return AtlasFirmwareUtil.compareVersions(firmware1, firmware2);
    }
}
