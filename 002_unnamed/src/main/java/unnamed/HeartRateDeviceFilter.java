package unnamed;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

/**
 * Matches second-generation shoe pods (the predicate), narrowed by the debug criteria when given.
 * In factory mode a pod that sent no advertisement data does not match.
 */
public class HeartRateDeviceFilter implements DeviceFilter {

    private final boolean factoryModeEnabled;
    private final FilterCriteria criteria;
    private final HeartRateFilterPredicate predicate;

    public HeartRateDeviceFilter(boolean factoryModeEnabled, FilterCriteria criteria, HeartRateFilterPredicate predicate) {
        this.factoryModeEnabled = factoryModeEnabled;
        this.criteria = criteria;
        this.predicate = predicate;
    }

    @Override
    public boolean isMatch(Device device) {
        if (device == null || !predicate.test(device)) {
            return false;
        }
        if (factoryModeEnabled && device.getScanRecord() == null) {
            return false;
        }
        return criteria == null || criteria.matches(device);
    }

    /**
     * Whether a shoe's device model is a second-generation pod's: these pods state their model in
     * their advertisement's manufacturer data, which reads as 0 when a record lacks it.
     */
    public static boolean matches(Integer deviceModel) {
        return deviceModel != null && deviceModel > 0;
    }
}
