package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects Gson type adapters keyed by adapter instance, each with the type it is registered for.
 */
public final class TypeAdapterMapBuilder {
    private final Map<Object, Type> map = new HashMap<>();

    public TypeAdapterMapBuilder add(Type type, Object adapter) {
        map.put(adapter, type);
        return this;
    }

    public Map<Object, Type> build() {
        return map;
    }
}
