package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A shoe pod's device stats. */
public interface AtlasDeviceStatsFeature extends BleDeviceFeature {
}
