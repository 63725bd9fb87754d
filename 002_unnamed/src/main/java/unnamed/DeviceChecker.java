package unnamed;

import com.ua.dalnelia.DiscoveryResult;

/**
 * Tells whether a discovered device is one the app supports (DeviceFilterConfig.deviceChecker).
 */
public interface DeviceChecker {
    boolean isValid(DiscoveryResult result);
}
