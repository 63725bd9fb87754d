package unnamed;

import java.util.UUID;

/**
 * GATT services the connection handles itself.
 */
public enum GattServiceUuid {
    /** The over-the-air firmware download service of TI chips. */
    OAD("f000ffc0-0451-4000-b000-000000000000"),
    /** The Bluetooth SIG's heart rate service (0x180D). */
    HEART_RATE("0000180d-0000-1000-8000-00805f9b34fb");

    public final UUID uuid;

    GattServiceUuid(String uuid) {
        this.uuid = UUID.fromString(uuid);
    }
}
