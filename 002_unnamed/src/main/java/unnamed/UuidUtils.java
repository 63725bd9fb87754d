package unnamed;

import java.util.UUID;

/**
 * Expands a 16-bit characteristic id into a full UUID on the Bluetooth base UUID, as ControlPointType
 * does for the standard characteristics.
 */
public final class UuidUtils {
    private UuidUtils() {
    }

    public static UUID fromShortId(int shortId) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortId));
    }
}
