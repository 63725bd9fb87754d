package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/**
 * A shoe pod's lifetime stats (steps, active and workout time); AtlasLifetimeStatsApi reads them.
 */
public interface AtlasLifetimeStatsFeature extends BleDeviceFeature {
}
