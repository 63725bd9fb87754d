package unnamed;

import java.util.List;
import java.util.UUID;

/**
 * Plain holder of public fields; nothing here validates or defaults them.
 */
public final class ServiceResult {
    public UUID entries;
    public int payload;
    public boolean metadata;
    public List sessionId;
    public byte[] parentId;
    public BleDeviceConnection version;
    public UUID complete;
}
