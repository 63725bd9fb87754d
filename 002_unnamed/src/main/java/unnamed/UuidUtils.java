package unnamed;

import java.util.UUID;

/**
 * Characteristic UUIDs given by their 16-bit short ids, on the Bluetooth base UUID (as ControlPointType expands its ids).
 */
public final class UuidUtils {
    private UuidUtils() {
    }

    public static UUID fromShortId(int shortId) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortId));
    }
}
