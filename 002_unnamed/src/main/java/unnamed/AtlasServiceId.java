/*
 * Four Atlas V2 services, each with a UUID that FlowFactory.fromShort derives from its number.
 */
package unnamed;

import java.util.UUID;

public enum AtlasServiceId {
    ATLAS_V2_DEVICE_SERVICE(16384),

    ATLAS_V2_ACTIVITY_SERVICE(16640),

    ATLAS_V2_WORKOUT_SERVICE(16896),

    ATLAS_V2_ADVANCED_RSC_SERVICE(36864);

    public final UUID uuid;

    AtlasServiceId(int value) {
        uuid = FlowFactory.fromShort(value);
    }
}
