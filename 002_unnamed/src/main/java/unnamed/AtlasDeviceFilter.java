package unnamed;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

/**
 * Matches first-generation shoe pods by their advertised name ("UA Footpod ..."), narrowed by
 * the debug criteria when given.
 */
public class AtlasDeviceFilter implements DeviceFilter {

    private final FilterCriteria criteria;

    public AtlasDeviceFilter(FilterCriteria criteria) {
        this.criteria = criteria;
    }

    @Override
    public boolean isMatch(Device device) {
        if (device == null || device.getName() == null || !device.getName().startsWith("UA Footpod ")) {
            return false;
        }
        return criteria == null || criteria.matches(device);
    }
}
