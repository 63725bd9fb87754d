package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Hears the answer to a queued request of a feature and hands it to the request's callback on the
 * feature's executor; kind says which callback it is: 15 a device information reader's software
 * revision read (SoftwareRevisionCallback).
 */
public final class ControlPointCallbackWrapper extends BleConnectionCallback {
    public final Object feature;
    public final Object callback;
    public final byte kind;

    public ControlPointCallbackWrapper(Object feature, Object callback, byte kind) {
        this.feature = feature;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onRead(UUID uuid, byte[] data, int status) {
        if (kind == 15) {
            final String revision = data == null ? null : new String(data, StandardCharsets.UTF_8);
            ((DeviceInfoReader) feature).executor.execute(() -> ((SoftwareRevisionCallback) callback).onSoftwareRevisionRead(revision, new ReadResult(status)));
        }
    }
}
