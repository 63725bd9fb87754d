package unnamed;

import java.util.Map;

/**
 * One mock device's set-up on the mock BLE hub (the scan it answers, the services it serves):
 * read from the debug tool's option map, then written into the hub's registry of device contexts
 * and its pending scan session.
 */
public interface FotaServiceConfigurable {

    void loadFromMap(Map<String, Object> config);

    /**
     * Writes the set-up into the hub; a set-up whose device or scan session is not there yet
     * waits in the registry or the pending pair until it is.
     */
    void writeServices(SharedStateHolder stateHolder, PendingPair pending);
}
