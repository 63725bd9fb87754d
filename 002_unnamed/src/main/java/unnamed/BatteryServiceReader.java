package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;
import com.ua.dalnelia.core.features.battery.BatteryMeasurement;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * A device's battery service (the Battery Level characteristic, one byte in percent), made by the
 * connection once discovery found it. The level, or null when the read failed, comes on the
 * connection's callback executor.
 */
public final class BatteryServiceReader implements BatteryServiceFeature {

    private final BleDeviceConnection connection;
    private final Executor executor;

    public BatteryServiceReader(BleDeviceConnection connection, Executor executor) {
        this.connection = connection;
        this.executor = executor;
    }

    @Override
    public void readBatteryLevel(final BatteryLevelCallback callback) {
        connection.enqueueAction(new BleReadOperation(ControlPointType.BATTERY_LEVEL.uuid, 2, new BleConnectionCallback() {
            @Override
            public void onRead(UUID uuid, byte[] data, int status) {
                final BatteryMeasurement measurement = status == 0 && data != null && data.length > 0
                        ? new BatteryMeasurement(data[0] & 0xFF) : null;
                executor.execute(() -> callback.onBatteryLevelRead(measurement));
            }
        }));
    }
}
