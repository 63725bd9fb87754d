package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.ua.qualevel.feature.workout.AtlasV1WorkoutUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Hears the answer to a queued request of a feature and hands it to the request's callback on the
 * feature's executor; kind says which callback it is: 15 a device information reader's software
 * revision read (SoftwareRevisionCallback), 8 a V2 pod's workout state read (WorkoutStateListener).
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
        } else if (kind == 8) {
            // The state is the low nibble of the status byte, as on the V1 pods.
            final AtlasWorkoutState state = status == 0 ? AtlasV1WorkoutUtil.getWorkoutState(data) : null;
            final Exception error = status == 0 ? null : new DownloadError("tg0- requestWorkoutState: failed with status " + status);
            ((FileDownloadBase) feature).executor.execute(() -> ((WorkoutStateListener) callback).onWorkoutStateRead(state, error));
        }
    }
}
