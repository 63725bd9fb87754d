/*
 * Models the first-generation Atlas shoe. Static helpers turn a gear id into a shoe model and
 * compare a firmware version string with the fixed 1.3.10 threshold. getUpdateState passes the
 * cached firmware version through both version checks and reports NONE, REQUIRED or AVAILABLE to a
 * listener. getAtlasGearIdFromUserGender combines the atlasShoeModel field, which starts as
 * GEMINI, with the user's gender to pick a gear id. init registers the shoe on the injected
 * eventBus before the base class initializes it.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;
import unnamed.FirmwareUpdateStateListener;
import com.ua.qualevel.core.fota.AtlasFotaUtil;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.velvadex.android.event.EventBus;

import unnamed.BaseDeviceManager;
import com.ua.logging.tags.UaLogTags;
import com.ua.zenvenix.user.Gender;

import java.util.Collections;

import javax.inject.Inject;

public class AtlasV1Shoe extends AtlasShoe {
    public static final String ATLAS_V1_MINIMUM_REQUIRED_FW_VERSION = "1.3.10";
    /**
     * The target is the same string as the minimum, so isFwAvailable and isFwRequired return the
     * same answer for any input.
     */
    public static final String ATLAS_V1_TARGET_FW_VERSION = ATLAS_V1_MINIMUM_REQUIRED_FW_VERSION;

    private AtlasShoeModel atlasShoeModel = AtlasShoeModel.GEMINI;

    private static String TAG = "AtlasV1Shoe";

    public static final String MALE_GEMINI_2_GEAR_ID = "253231";
    public static final String FEMALE_GEMINI_2_GEAR_ID = "253233";

    public static final String MALE_GEMINI_3_GEAR_ID = "468542";
    public static final String FEMALE_GEMINI_3_GEAR_ID = "468545";

    public static final String MALE_EUROPA_GEAR_ID = "468548";public static
        final String FEMALE_EUROPA_GEAR_ID = "468551";

    public static final String FEMALE_VELOCITI_GEAR_ID = "468557";public static
        final String MALE_VELOCITI_GEAR_ID = "468554";

    /**
     * Maps in two steps: the gear id string picks a number from 0 to 5, and each pair of numbers
     * picks one model. For example, "468548" sets id 3, which returns EUROPA. Any other id,
     * including both Gemini 2 ids, leaves id at -1 and returns null. A null gearId makes the
     * string switch throw a NullPointerException.
     */
    public static AtlasShoeModel getAtlasModelFromGearId(String gearId) {
        int id = -1;
        switch (gearId) {
            case "468542": // MALE_GEMINI_3_GEAR_ID
                id = 1;
                break;
            case "468545": // FEMALE_GEMINI_3_GEAR_ID
                id = 0;
                break;
            case "468548": // MALE_EUROPA_GEAR_ID
                id = 3;
                break;
            case "468551": // FEMALE_EUROPA_GEAR_ID
                id = 2;
                break;
            case "468554": // MALE_VELOCITI_GEAR_ID
                id = 5;
                break;
            case "468557": // FEMALE_VELOCITI_GEAR_ID
                id = 4;
                break;
            default:
                break;
        }

        switch (id) {
            case 0: // FEMALE_GEMINI_3_GEAR_ID
            case 1: // MALE_GEMINI_3_GEAR_ID
                return AtlasShoeModel.GEMINI;
            case 2: // FEMALE_EUROPA_GEAR_ID
            case 3: // MALE_EUROPA_GEAR_ID
                return AtlasShoeModel.EUROPA;
            case 4: // FEMALE_VELOCITI_GEAR_ID
            case 5: // MALE_VELOCITI_GEAR_ID
                return AtlasShoeModel.VELOCITI;
            default:
                return null;
        }
    }

    /**
     * Returns true only when compareVersions(fwVersion, target) is negative. If compareVersions
     * throws IllegalArgumentException, the error is logged under the versioning tag and false is
     * returned, so an unparsable version never signals an update.
     */
    public static boolean isFwAvailable(String fwVersion) {
        boolean fwAvailable = false;

        try {
            int temp = AtlasFotaUtil.compareVersions(fwVersion, ATLAS_V1_TARGET_FW_VERSION);
            if (temp < 0) {
                fwAvailable = true;
            } else {
                fwAvailable = false;
            }
        } catch (IllegalArgumentException e) {
            DeviceLog.error(Collections.singletonList(UaLogTags.VERSIONING), TAG,
                    "Error isFwAvailable: ", e);
        }

        return fwAvailable;
    }

    /**
     * Applies the same rule as isFwAvailable, but against the minimum version: a negative
     * comparison means an update is required, and an IllegalArgumentException is logged and yields
     * false.
     */
    public static boolean isFwRequired(String fwVersion) {
        boolean fwUpdateRequired = false;

        try {
            int temp = AtlasFotaUtil.compareVersions(fwVersion, ATLAS_V1_MINIMUM_REQUIRED_FW_VERSION);
            if (temp < 0) {
                fwUpdateRequired = true;
            } else {
                fwUpdateRequired = false;
            }
        } catch (IllegalArgumentException e) {
            DeviceLog.error(Collections.singletonList(UaLogTags.VERSIONING), TAG,
                    "Error isFwRequired:", e);
        }

        return fwUpdateRequired;
    }

    @Inject
    EventBus eventBus;

    @Inject public AtlasV1Shoe() {
        super();
    }

    public enum AtlasShoeModel {
        GEMINI, EUROPA, VELOCITI;
    }

    /**
     * Picks the female id only when getGender() is FEMALE; any other value, null included, gives
     * the male id. For example, with the field at GEMINI and a female user the result is "468545".
     * The default branch, with the Gemini 2 ids, applies only to a model constant not listed
     * above.
     */
    public String getAtlasGearIdFromUserGender() {
        String atlasGearId = "";

        switch (atlasShoeModel) {
            case GEMINI:
                if (getGender() == Gender.FEMALE) {
                    atlasGearId = AtlasV1Shoe.FEMALE_GEMINI_3_GEAR_ID;
                } else {
                    atlasGearId = AtlasV1Shoe.MALE_GEMINI_3_GEAR_ID;
                }
                break;

            case EUROPA:
                if (getGender() == Gender.FEMALE) {
                    atlasGearId = AtlasV1Shoe.FEMALE_EUROPA_GEAR_ID;
                } else {
                    atlasGearId = AtlasV1Shoe.MALE_EUROPA_GEAR_ID;
                }
                break;

            case VELOCITI:
                if (getGender() == Gender.FEMALE) {
                    atlasGearId = AtlasV1Shoe.FEMALE_VELOCITI_GEAR_ID;
                } else {
                    atlasGearId = AtlasV1Shoe.MALE_VELOCITI_GEAR_ID;
                }
                break;

            default:
                if (getGender() == Gender.FEMALE) {
                    atlasGearId = AtlasV1Shoe.FEMALE_GEMINI_2_GEAR_ID;
                } else {
                    atlasGearId = AtlasV1Shoe.MALE_GEMINI_2_GEAR_ID;
                }
                break;
        }
        return atlasGearId;
    }

    @Override
    public String getAttribution() {
        return "ua_footpod";
    }

    @Override
    public boolean shouldShowResetAnalytics() {
        return false;
    }

    @Override
    public void getUpdateState(FirmwareUpdateStateListener callback) {
        // Starts at NONE, so a current or unparsable firmware version reports no update. REQUIRED
        // is checked only inside the available branch; with both thresholds at 1.3.10, a version
        // that compares below it reports REQUIRED.
        AtlasFirmwareUpdateState updateState = AtlasFirmwareUpdateState.NONE;
        if (isFwAvailable(getFirmwareCache())) {

            if (isFwRequired(getFirmwareCache())) {
                updateState = AtlasFirmwareUpdateState.REQUIRED;

            } else {
                updateState = AtlasFirmwareUpdateState.AVAILABLE;
            }
        }

        // The listener is called synchronously, with null as the second argument.
        callback.onUpdateStateRetrieved(updateState, null);
    }

    @Override
    public PendingWorkoutSource getWorkoutSource() {
        return PendingWorkoutSource.ATLAS_WORKOUT_FILE;
    }

    @Override
    public void init(BaseDeviceManager deviceManager, Device device) {
        // Registration comes before super.init, so the shoe is already on the event bus while the
        // base initialization runs; eventBus has to be set before init is called.
        eventBus.registerAsync(this);
        super.init(deviceManager, device);
    }
}
