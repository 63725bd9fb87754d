/*
 * Mutable holder for entries, a payload, connection metadata, two UUIDs, a version and a
 * completion flag.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public final class ServiceResult {
    public List entries;
    public byte[] payload;
    public BleDeviceConnection metadata;
    public UUID sessionId;
    public UUID parentId;
    public int version;
    public boolean complete;
}
