package unnamed;

import java.util.UUID;

/**
 * The pod's command characteristic: a command byte and its arguments are written to it, and the
 * answer is notified on it. 0x7002 is the first of the control service's writable characteristics
 * (FotaConfig); no file names the number itself.
 */
public enum AtlasCommandCharacteristic {
    ATLAS_SIMPLE_COMMAND(0x7002);

    public final UUID uuid;

    AtlasCommandCharacteristic(int shortId) {
        this.uuid = UuidUtils.fromShortId(shortId);
    }
}
