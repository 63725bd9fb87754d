package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * What the platform's scan itself filters on before any device is made: the GATT services a
 * device advertises, and the device types a scan is for.
 */
public class PreScanFilter {
    private final List<UUID> serviceUuids = new ArrayList<>();
    private List<Integer> deviceTypes = new ArrayList<>();

    public List<UUID> getServiceUuids() {
        return serviceUuids;
    }

    public List<Integer> getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(List<Integer> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public static class Builder {
        private final PreScanFilter filter = new PreScanFilter();

        public Builder addServiceUuid(UUID uuid) {
            filter.serviceUuids.add(uuid);
            return this;
        }

        public PreScanFilter build() {
            return filter;
        }
    }
}
