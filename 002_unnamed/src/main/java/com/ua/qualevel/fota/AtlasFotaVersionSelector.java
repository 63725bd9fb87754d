/*
 * Picks the FOTA step sequence for a device from its software revision string. getVersion parses
 * the string into numeric segments and rejects it when it has fewer than two. It returns the 0988
 * step lists for revisions below 1.1 and the 111 lists otherwise. Each returned object reports the
 * device's own revision string instead of its class's fixed one.
 */
package com.ua.qualevel.fota;

import com.ua.qualevel.core.fota.AtlasFotaUtil;
import com.ua.qualevel.fota.version.AtlasFota0988;
import com.ua.qualevel.fota.version.AtlasFota111;
import com.ua.dalnelia.ble.feature.fota.FotaVersion;

public class AtlasFotaVersionSelector {
    private static final String TAG = AtlasFotaVersionSelector.class.getSimpleName();

    private static final int MAJOR_VERSION_INDEX = 0;
    private static final int MINIMUM_VERSION_SEGMENTS = 2;
    private static final int EXPECTED_MAJOR_VERSION = 1;
    private static final int MINOR_VERSION_INDEX = 1;
    private static final int EXPECTED_MINOR_VERSION = 1;

    /**
     * Anonymous subclass keeps the 0988 steps but overrides getVersionString, so callers see the
     * revision actually read from the device.
     */
    static FotaVersion get0988Version(final String softwareRevision){
        return new AtlasFota0988() {
            @Override
            public String getVersionString() {
                return softwareRevision;
            }
        };
    }

    static FotaVersion get111Version(final String softwareRevision) {
        return new AtlasFota111() {
            @Override
            public String getVersionString() {
                return softwareRevision;
            }
        };
    }


    /**
     * Returns null instead of throwing for a null, empty or too-short revision, so callers must
     * check for null.
     */
    public static FotaVersion getVersion(final String softwareRevision) throws NumberFormatException {
        if (softwareRevision == null || softwareRevision.isEmpty()) {
            return null;
        }

        final int[] version = AtlasFotaUtil.convertRevisionStringToVersionArray(softwareRevision);

        if (version == null || version.length < MINIMUM_VERSION_SEGMENTS) {
            return null;
        }

        if (isBelowVersion11(version)) {
            return get0988Version(softwareRevision);
        } else {
            return get111Version(softwareRevision);
        }
    }

    /**
     * Index 0 is always read, but index 1 is read only when major is 1, because && short-circuits.
     * For example, {0,9} and {1,0} give true, while {1,1} and {2,0} give false.
     */
    static boolean isBelowVersion11(final int[] version) {
        if (version[MAJOR_VERSION_INDEX] < EXPECTED_MAJOR_VERSION) {
            return true;
        }

        if (version[MAJOR_VERSION_INDEX] == EXPECTED_MAJOR_VERSION
                && version[MINOR_VERSION_INDEX] < EXPECTED_MINOR_VERSION) {
            return true;
        }
        return false;
    }
}
