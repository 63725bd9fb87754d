package unnamed;

import android.content.Context;

import com.ua.dalnelia.BleDeviceFeature;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.exception.DeviceCallbackException;
import com.ua.qualevel.core.AtlasConnection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * The connection of a shoe pod (AtlasV2Device, AtlasV2FallbackDevice): a BLE connection that also
 * makes the shoe's features from the characteristics it discovers, for the shoe wrappers and screens
 * to find by their class (getFeature).
 */
public class AtlasDeviceConnection extends BleDeviceConnection implements AtlasConnection {

    public AtlasDeviceConnection(BleDevice ble, Context context, ConnectStrategy config, DeviceCallback deviceCallback, Executor executor, GattConnection gattWrapper) {
        super(ble, context, config, deviceCallback, executor, gattWrapper);
    }

    /** The connection of a pod, over the settings' GATT wrapper (BleDevice.createBleConnection's). */
    public static AtlasDeviceConnection create(BleDevice device, DeviceConnectionSettings settings) {
        MenuActionHandler provider = settings.getProvider();
        GattConnection gattWrapper = provider == null ? new BleGattCallback(device, settings.getContext())
                : provider.createGattWrapper(device, settings.getContext());
        return new AtlasDeviceConnection(device, settings.getContext(), settings.getConnectStrategy(),
                settings.getDeviceCallback(), settings.getCallbackExecutor(), gattWrapper);
    }

    /** The standard features, then each shoe feature whose characteristic the pod offers. */
    @Override
    public ArrayList createHandlers(HashSet characteristicUuids) {
        ArrayList features = super.createHandlers(characteristicUuids);
        if (characteristicUuids.containsAll(AtlasCalibrationWriter.characteristicUuids)) {
            features.add(new AtlasCalibrationWriter(this, callbackExecutor));
        }
        if (characteristicUuids.containsAll(AtlasLifetimeStatsApi.characteristicUuids)) {
            features.add(new AtlasLifetimeStatsApi(this, callbackExecutor));
        }
        if (characteristicUuids.containsAll(ShoeDebugLogDownload.FILE_NAMES)) {
            features.add(new ShoeDebugLogDownload(this, callbackExecutor));
        }
        if (characteristicUuids.containsAll(AtlasV2WorkoutReader.CHARACTERISTICS)) {
            features.add(new AtlasV2WorkoutReader(this, callbackExecutor));
        }
        return features;
    }

    public <T extends BleDeviceFeature> T getFeature(Class<T> type) {
        return type.cast(getHandler(type));
    }

    public DeviceInfoFeature getDeviceInfoFeature() {
        return getFeature(DeviceInfoFeature.class);
    }

    /** The pod's debug log download (AtlasDeviceWrapper.downloadDeviceLogs), or null when the pod offers no file transfer. */
    public AtlasLogDownloader getLogDownloader() {
        return getFeature(ShoeDebugLogDownload.class);
    }

    /** The lifetime stats read for the setup's gear step (core.AtlasConnection), or null without the feature. */
    @Override
    public LifetimeStatsFeature getLifetimeStatsFeature() {
        AtlasLifetimeStatsApi api = getFeature(AtlasLifetimeStatsApi.class);
        return api == null ? null : callback -> api.readLifetimeStats(stats -> callback.onReadLifeStats(stats,
                stats == null ? new DeviceCallbackException("Unable to read lifetime stats") : null));
    }

    /** The workout calibration factor read for the setup's gear step, or null without the feature. */
    @Override
    public CalibrationFeature getCalibrationFeature() {
        AtlasCalibrationWriter writer = getFeature(AtlasCalibrationWriter.class);
        return writer == null ? null : writer::readCalibrationFactor;
    }

    /**
     * The advertising data read for the setup's gear step: command 45 with its argument 0xFF, whose
     * answer reaches the callback; null without the feature.
     */
    @Override
    public AtlasConnection.AdvertisingDataFeature getAdvertisingDataFeature() {
        unnamed.AdvertisingDataFeature feature = getFeature(unnamed.AdvertisingDataFeature.class);
        return feature == null ? null : callback -> {
            WriteRequest request = new WriteRequest();
            request.command = 45;
            request.payload = new byte[] {45, (byte) 0xFF};
            request.callback = callback;
            feature.write(request);
        };
    }
}
