/*
 * One static concurrent map shared process-wide, with untyped keys and values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MapCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
