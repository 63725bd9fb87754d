/*
 * Holds each descriptor's UUID, parsed once from its text form when the enum is first loaded.
 */
package unnamed;

import java.util.UUID;

/**
 * GATT descriptors the connection writes.
 */
public enum GattDescriptorUuid {
    CLIENT_CONFIG_CHAR("00002902-0000-1000-8000-00805f9b34fb");

    public final UUID uuid;

    GattDescriptorUuid(String uuid) {
        this.uuid = UUID.fromString(uuid);
    }
}
