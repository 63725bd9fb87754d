/*
 * Serves only the UTC zone: findZone matches UTC case-insensitively and returns ZoneInfo.UTC, and
 * returns null for every other id, null included, while getAvailableIds reports the single id.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UtcZoneProvider implements ZoneProvider {
    public static final Set<String> ZONE_IDS = Collections.singleton("UTC");

    @Override
    public final ZoneInfo findZone(String id) {
        if ("UTC".equalsIgnoreCase(id)) {
            return ZoneInfo.UTC;
        }
        return null;
    }

    @Override
    public final Set<String> getAvailableIds() {
        return ZONE_IDS;
    }
}
