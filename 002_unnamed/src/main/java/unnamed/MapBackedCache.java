/*
 * Two-level cache that keeps a ConcurrentHashMap in memory in front of the backend held by
 * AbstractCache. Writes and removals go to both levels. Reads check memory first and copy a
 * backend hit into memory. clear empties both maps and then the backend.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapBackedCache<T> extends AbstractCache<T> {
    private Map<String, T> map = new ConcurrentHashMap<>();
    private Map<String, Long> metadataMap = new ConcurrentHashMap<>();

    public MapBackedCache(CacheBackend<T> backend) {
        super(backend);
    }

    @Override
    public final void clear() {
        map.clear();
        metadataMap.clear();
        super.clear();
    }

    @Override
    public final boolean contains(String key) {
        return this.map.containsKey(key) || super.contains(key);
    }

    @Override
    public final Object get(String key) {
        if(this.map.containsKey(key)) {
            return this.map.get(key);
        } else if(super.contains(key)) {
            Object found = super.get(key);
            if(found != null) {
                this.map.put(key, (T) found);
                return found;
            }
        }
        return null;
    }

    @Override
    public final void put(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so a null here throws
        // NullPointerException before the backend is written.
        map.put(key, (T) value);
        super.put(key, value);
    }

    @Override
    public final void remove(String key) {
        map.remove(key);
        super.remove(key);
    }
}
