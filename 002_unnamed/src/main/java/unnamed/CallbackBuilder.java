/*
 * Collects device filters, each mapped to its scan listener, while a separate list keeps the order
 * in which filters were added.
 */
package unnamed;

import com.ua.dalnelia.DeviceFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackBuilder {

    public HashMap callbacks;
    public ArrayList filterOrder;

    /**
     * Both collections are created lazily on the first call. Adding the same filter twice replaces
     * its listener in the map but lists the filter twice in filterOrder.
     */
    public final void addFilter(DeviceFilter filter, ScanListener listener) {
        if (callbacks == null) {
            callbacks = new HashMap();
        }
        if (filterOrder == null) {
            filterOrder = new ArrayList();
        }
        callbacks.put(filter, listener);
        filterOrder.add(filter);
    }
}
