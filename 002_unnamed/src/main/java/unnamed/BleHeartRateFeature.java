/*
 * Turns the heart rate sensor's measurement notifications into calls to the registered listeners.
 * enableNotifications queues a notification operation that registers measurementCallback on the
 * connection. Each change the connection then reports goes through a UUID check and
 * HeartRateMeasurement.parse. The parsed value is handed to each listener in callbacks, on
 * callbackExecutor.
 */
package unnamed;

import android.bluetooth.BluetoothGattService;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.BleFeature;
import com.ua.dalnelia.ble.action.BleNotificationOperation;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The heart rate service (0x180D) of a connected sensor: while its notifications are on, each
 * heart rate measurement (0x2A37) the sensor sends reaches every listener in callbacks, on the
 * connection's callback executor.
 */
public final class BleHeartRateFeature extends BleFeature implements HeartRateFeature {
    public static final UUID MEASUREMENT_UUID = ControlPointType.HEART_RATE_MEASUREMENT.uuid;
    /**
     * A copy-on-write list, so listeners can be added or removed while a measurement is being
     * dispatched; the loop walks a snapshot.
     */
    public final List<HeartRateListener> callbacks = new CopyOnWriteArrayList<>();

    private final BleConnectionCallback measurementCallback = new BleConnectionCallback() {
        @Override
        public void onChanged(UUID uuid, byte[] data) {
            // Changes for other characteristics can reach this callback; only the measurement UUID
            // is handled.
            if (!MEASUREMENT_UUID.equals(uuid)) {
                return;
            }
            final HeartRateMeasurement measurement = HeartRateMeasurement.parse(data);
            // A null result from parse is treated as a short payload: it is logged and no listener
            // is told.
            if (measurement == null) {
                DeviceLog.warn("Heart rate measurement too short, dropped");
                return;
            }
            for (final HeartRateListener listener : callbacks) {
                // Each listener gets its own task on callbackExecutor instead of being called on
                // the thread that reported the change.
                callbackExecutor.execute(() -> listener.onHeartRateMeasurementChanged(measurement));
            }
        }
    };

    public BleHeartRateFeature(BluetoothGattService service, BleDeviceConnection connection, Executor callbackExecutor) {
        super(service, connection, callbackExecutor);
    }

    public void enableNotifications() {
        // The operation is queued, not run at once, so it waits its turn behind the connection's
        // pending operations.
        connection.enqueueAction(new BleNotificationOperation(MEASUREMENT_UUID, true, measurementCallback));
    }
}
