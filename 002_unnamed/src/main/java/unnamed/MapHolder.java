/*
 * Map interface that also returns a Map through getMap and declares lookupKey.
 */
package unnamed;

import java.util.Map;

public interface MapHolder extends Map, MutableMapMarker {
    Map getMap();

    Object lookupKey(Object key);
}
