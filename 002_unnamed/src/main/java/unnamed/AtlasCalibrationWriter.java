package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Writes the pod's calibration factor: the shoe wrapper queues a ControlPointRequest on the
 * workout data characteristic through connection, and CalibrationCallbackWrapper hears the answer
 * and reports it on executor.
 */
public final class AtlasCalibrationWriter implements AtlasCalibrationFeature {
    public static final List characteristicUuids = Collections.singletonList(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid);
    public final BleDeviceConnection connection;
    public final Executor executor;

    public AtlasCalibrationWriter(BleDeviceConnection connection, Executor executor) {
        this.connection = connection;
        this.executor = executor;
    }
}
