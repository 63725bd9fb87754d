/*
 * Constants for device protocol characteristics, each built from a short id that
 * UuidUtils.fromShortId expands into a full UUID.
 */
package unnamed;

import java.util.UUID;

public enum AtlasCharacteristic {
    ATLAS_V2_DATETIME(0x4001),
    ATLAS_V2_SETUP(0x4002),
    ATLAS_V2_STANDBY(0x4003),
    ATLAS_V2_LIFETIME_STATS(0x4004),
    ATLAS_V2_FILE_NOTIFICATION(0x4005),
    ATLAS_V2_FILE_DOWNLOAD(0x4006),
    ATLAS_V2_ACTIVITY_DATA(0x4101),
    ATLAS_V2_ACTIVITY_SUMMARY(0x4102),
    ATLAS_V2_ACTIVITY_FILE(0x4103),
    ATLAS_V2_WORKOUT_STATE(0x4201),
    ATLAS_V2_WORKOUT_DATA(0x4202),
    ATLAS_V2_WORKOUT_FILE(0x4203),
    ATLAS_V2_JUMP_STATE(0x4301),
    ATLAS_V2_JUMP_DATA(0x4302),
    ATLAS_V2_5_ADVANCED_RSC_MEASUREMENT(0x9001);

    public final UUID uuid;

    AtlasCharacteristic(int suffix) {
        // Runs once per constant when the enum class initializes, so the uuid is fixed afterwards.
        this.uuid = UuidUtils.fromShortId(suffix);
    }

}
