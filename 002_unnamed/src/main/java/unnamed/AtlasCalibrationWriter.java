package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Writes (and reads) the pod's calibration factor: the shoe wrapper queues a ControlPointRequest on the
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

    // Called by device.oobe.gear.ShoeOobeGearCreationPresenter
    /**
     * Reads the pod's calibration factor: the byte r on the workout data characteristic stands for
     * (r / 4 + 75) / 100, the encoding the factor is written in. The callback hears the factor on
     * the executor, or -1 with the error when the read failed.
     */
    public void readCalibrationFactor(final CalibrationFactorCallback callback) {
        connection.enqueueAction(ControlPointReadRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid, 3000L, new BleConnectionCallback() {
            @Override
            public void onRead(UUID uuid, byte[] data, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS && data != null && data.length > 0) {
                    final double factor = ((data[0] & 0xFF) / 4.0 + 75.0) / 100.0;
                    executor.execute(() -> callback.onCalibrationFactorRead(factor, null));
                } else {
                    final DeviceCallbackException error = new DeviceCallbackException("Unable to read calibration factor", status);
                    executor.execute(() -> callback.onCalibrationFactorRead(-1.0, error));
                }
            }
        }, 2));
    }
}
