package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ua.dalnelia.ble.BleConnectionCallback;

import java.util.UUID;

/**
 * Hears the answer to a calibration factor write and tells the callback, on the writer's executor,
 * the factor written ((value / 4 + 75) / 100, the inverse of the wrapper's encoding), with an
 * exception when the pod refused it or did not answer.
 */
public final class CalibrationCallbackWrapper extends BleConnectionCallback {
    public final AtlasCalibrationWriter writer;
    public final int calibrationValue;
    public final CalibrationFactorCallback callback;

    public CalibrationCallbackWrapper(AtlasCalibrationWriter writer, int calibrationValue, CalibrationFactorCallback callback) {
        this.writer = writer;
        this.calibrationValue = calibrationValue;
        this.callback = callback;
    }

    @Override
    public void onWrite(UUID uuid, byte[] data, int status) {
        final double factor = (calibrationValue / 4.0 + 75.0) / 100.0;
        final Exception error = status == BluetoothGatt.GATT_SUCCESS ? null : new Exception("calibration write failed with status " + status);
        writer.executor.execute(() -> callback.onCalibrationFactorWritten(factor, error));
    }
}
