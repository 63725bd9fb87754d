package unnamed;

import com.ua.dalnelia.Device;

/**
 * The debug tool's narrowing of a device filter (kind 0, the only kind the files create): with
 * "filter all shoes" set no device passes; with devices marked filtered in the debug device list
 * (DeviceFilterConfig, by address) only those pass; otherwise every device passes.
 */
public class FilterCriteria {

    public final int kind;

    public FilterCriteria(int kind) {
        this.kind = kind;
    }

    public boolean matches(Device device) {
        if (DeviceFilterConfig.shouldFilterAllShoes) {
            return false;
        }
        if (!DeviceFilterConfig.hasFilteredDevice) {
            return true;
        }
        Object debugDevice = DeviceFilterConfig.devicesByName.get(device.getAddress());
        return debugDevice instanceof DebugDevice && ((DebugDevice) debugDevice).filtered;
    }
}
