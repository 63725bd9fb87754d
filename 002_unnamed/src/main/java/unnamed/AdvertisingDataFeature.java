package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/**
 * A shoe pod's advertising data read: command 45 on the pod's simple-command channel, answered to
 * the request's AdvertisingDataCallback. No file gives that channel's characteristic (see
 * AtlasActivityFeatureImpl), so no connection makes this feature and the gear step keeps the scan
 * data found when the shoe was discovered.
 */
public interface AdvertisingDataFeature extends BleDeviceFeature {
    void write(WriteRequest request);
}
