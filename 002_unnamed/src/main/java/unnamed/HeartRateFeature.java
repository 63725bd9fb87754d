package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/**
 * The heart rate measurement of a connected sensor; callers find it on the connection by its class.
 */
public interface HeartRateFeature extends BleDeviceFeature {
}
