package unnamed;

import java.util.UUID;

/**
 * GATT services the connection handles itself.
 */
public enum GattServiceUuid {
    /** The over-the-air firmware download service of TI chips. */
    OAD("f000ffc0-0451-4000-b000-000000000000");

    public final UUID uuid;

    GattServiceUuid(String uuid) {
        this.uuid = UUID.fromString(uuid);
    }
}
