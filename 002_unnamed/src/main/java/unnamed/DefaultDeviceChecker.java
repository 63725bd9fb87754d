package unnamed;

import com.ua.dalnelia.DiscoveryResult;

/**
 * The checker in force until a debug strategy replaces it: every discovered device passes.
 */
public final class DefaultDeviceChecker implements DeviceChecker {
    @Override
    public boolean isValid(DiscoveryResult result) {
        return true;
    }
}
