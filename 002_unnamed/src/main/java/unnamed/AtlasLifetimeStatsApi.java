package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.qualevel.deviceinfo.AtlasDeviceInfoReadLifeStatsCallback;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Reads the pod's lifetime stats characteristic from the device. The callback hears the parsed
 * stats on the executor, or null when the read failed or timed out, so that its waiter goes on.
 */
public final class AtlasLifetimeStatsApi implements AtlasLifetimeStatsFeature {
    public static final List characteristicUuids = Collections.singletonList(AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid);
    public final BleDeviceConnection connection;
    public final Executor executor;

    public AtlasLifetimeStatsApi(BleDeviceConnection connection, Executor executor) {
        this.connection = connection;
        this.executor = executor;
    }

    public void readLifetimeStats(final AtlasDeviceInfoReadLifeStatsCallback callback) {
        connection.enqueueAction(ControlPointReadRequest.create(AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid, 3000L, new BleConnectionCallback() {
            @Override
            public void onRead(UUID uuid, byte[] data, int status) {
                final AtlasLifeStats stats = status == BluetoothGatt.GATT_SUCCESS && data != null && data.length >= 8 ? new AtlasLifeStats(data) : null;
                executor.execute(() -> callback.onReadLifeStats(stats));
            }
        }, 2));
    }
}
