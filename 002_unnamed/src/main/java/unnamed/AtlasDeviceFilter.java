package unnamed;

import com.ua.dalnelia.Device;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModel;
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

    /**
     * Whether a shoe's device model is a first-generation one. These pods advertise no model of
     * their own; their shoes' models are the AtlasModel numbers (Gemini, Europa, Velociti).
     */
    public static boolean matches(Integer deviceModel) {
        return deviceModel != null && AtlasModel.getModelFromNumber(deviceModel) != null;
    }
}
