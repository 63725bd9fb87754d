package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mock BLE hub's registry: primary maps a mocked device's address to its
 * {@link ServiceContext} (set when its connection registers), secondary maps an address to the
 * set-ups waiting for that device. Both slots are untyped, and each method casts them to the types
 * it needs. The other roles this class has in the first commit stand in SharedStateHolder.2.java
 * (listed: they reach other libraries' internals).
 */
public class SharedStateHolder {
    public Object primary;
    public Object secondary;

    public SharedStateHolder() {
    }

    public void addListener(String key, FotaServiceConfigurable listener) {
        // The listener map is created on first use.
        Map listeners = (HashMap) this.secondary;
        if (listeners == null) {
            listeners = new HashMap<>();
            this.secondary = listeners;
        }

        List list = (List) listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
        }

        // The list goes back into the map every time, because a newly created list is not stored
        // until here.
        list.add(listener);
        ((HashMap) this.secondary).put(key, list);
    }

    public ServiceContext findByKey(String key) {
        HashMap entries = (HashMap) this.primary;
        if (entries != null) {
            return (ServiceContext) entries.get(key);
        }

        return null;
    }
}
