package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * What a scan asks the radio for before any device filter runs: the device types and the
 * advertised service UUIDs to look for (empty lists ask for all).
 */
public class PreScanFilter {

    public List<Integer> deviceTypes = new ArrayList<>();

    public List<UUID> serviceUuids = new ArrayList<>();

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
