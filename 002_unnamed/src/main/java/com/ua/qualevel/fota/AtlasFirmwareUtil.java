package com.ua.qualevel.fota;

import com.ua.qualevel.core.fota.AtlasFotaUtil;

/**
 * Compares firmware versions.
 */
public class AtlasFirmwareUtil {

    /**
     * Compares two firmware version strings.  The version strings are parsed to int arrays, and
     * subsequently compared on a digit by digit basis.  When finding two digits that are not equal, the
     * difference between the two is returned with the sign of the difference as such:
     * <ul>
     * <li> Version 1 older than version 2 => sign of difference = negative </li>
     * <li> Version 1 and version 2 are the same => difference = 0         </li>
     * <li> Version 1 newer than version 2  => sign of difference = positive</li>
     * </ul>
     * The magnitude of the difference is determined by:  <br>
     * <i>Version1-digit</i> - <i>Version2-digit</i>
     * If all compared digits match, the difference of the array lengths is returned.
     *
     * @param firmware1 first firmware version string
     * @param firmware2 second firmware version string
     * @return - int: If negative Firmware 1 older than firmware 2, 0 they are the same, positive
     * firmware 1 newer than firmware 2.
     * @throws IllegalArgumentException If either firmware string cannot be parsed.
     */
    public static int compareVersions(String firmware1, String firmware2) {

        // Parse the first version into an integer array
        int[] fw1Version = AtlasFotaUtil.convertRevisionStringToVersionArray(firmware1);
        if (fw1Version == null) { throw new IllegalArgumentException("Firmware 1 Invalid"); }

        // Parse the second version into an integer array.
        int[] fw2Version = AtlasFotaUtil.convertRevisionStringToVersionArray(firmware2);
        if (fw2Version == null) { throw new IllegalArgumentException("Firmware 2 Invalid."); }

        // See how many subversions there are and loop thru all of them until we find two that
        // do not match.  While they do match we continue on.
        final int nSubVersions = Math.min(fw1Version.length, fw2Version.length);
        int i;
        for (i = 0; i < nSubVersions; i++) {
            if (fw1Version[i] != fw2Version[i]) {
                // The result is the signed digit difference, e.g. 1.4 against 1.2 gives 2, so
                // callers should test only its sign.
                return (fw1Version[i] - fw2Version[i]);
            }
        }

        // The elements are the same so see if the lengths are the same.
        return (fw1Version.length - fw2Version.length);
    }
}
