/*
 * Base of a read-only Map whose entries live in one array, each key followed by its value. copyOf
 * builds instances through a RangeState builder, every mutator throws
 * UnsupportedOperationException, and the key set, value list and entry set are built on first use
 * and cached in transient fields. Several methods cast this to SmallImmutableMap, so each concrete
 * subclass must be one; serialization goes through writeReplace instead of the default form.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    private static final long serialVersionUID = 912559L;
    /**
     * Cached views, transient so a serialized form never carries them; b holds the key set, c the
     * value list and a the entry set.
     */
    public transient ImmutableMapKeySet b;
    public transient KeysOrValuesList c;
    public transient MapEntrySet a;

    public static ImmutableMap copyOf(Map map) {
        // An existing immutable map is returned as is; sorted maps are always rebuilt through the
        // builder.
        if (map instanceof ImmutableMap && !(map instanceof SortedMap)) {
            ImmutableMap immutableMap = (ImmutableMap) map;
            return immutableMap;
        }
        Iterable iterable = map.entrySet();
        boolean isCollection = iterable instanceof Collection;
        int expectedSize = isCollection ? ((Collection) iterable).size() : 4;
        RangeState builder = new RangeState(expectedSize);
        if (isCollection) {
            // keys and values are stored side by side
            int minCapacity = ((Collection) iterable).size() * 2;
            Object[] keysAndValues = (Object[]) builder.keysAndValues;
            // Two slots per entry, so 5 entries need at least 10; the array is grown once here
            // instead of during the puts.
            if (minCapacity > keysAndValues.length) {
                builder.keysAndValues = Arrays.copyOf(keysAndValues, CapacityMath.expandedCapacity(keysAndValues.length, minCapacity));
            }
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // writeReplace swaps in a MapSnapshot, so a stream holding this class directly is
        // rejected.
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override public final boolean containsKey(Object key) {
        // True exactly when get returns a non-null value.
        return get(key) != null;
    }

    @Override public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override public final boolean isEmpty() {
        SmallImmutableMap smallMap = (SmallImmutableMap) this;
        return smallMap.size() == 0;
    }

    @Override public final ImmutableSet keySet() {
        ImmutableMapKeySet keys = this.b;
        if (keys != null) {
            return keys;
        }
        SmallImmutableMap smallMap = (SmallImmutableMap) this;
        int len = smallMap.entryCount;
        // Offset 0 reads the key slots of the interleaved array; values() uses offset 1 for the
        // value slots.
        KeysOrValuesList vs = new KeysOrValuesList(smallMap.keysAndValues, 0, len);
        ImmutableMapKeySet keySet = new ImmutableMapKeySet(smallMap, vs);
        this.b = keySet;
        return keySet;
    }

    @Override public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override public final ImmutableCollection values() {
        KeysOrValuesList values = this.c;
        if (values != null) {
            return values;
        }
        SmallImmutableMap smallMap = (SmallImmutableMap) this;
        int len = smallMap.entryCount;
        KeysOrValuesList vs = new KeysOrValuesList(smallMap.keysAndValues, 1, len);
        this.c = vs;
        return vs;
    }

    @Override public abstract Object get(Object key);

    @Override
    public final boolean equals(Object obj) {
        return UiUtils.mapsEqual(obj, this);
    }

    @Override
    public final int hashCode() {
        return ObfuscatedUtils.setHashCode(entrySet());
    }

    @Override
    public final String toString() {
        SmallImmutableMap smallMap = (SmallImmutableMap) this;
        int newCapacity = smallMap.entryCount;
        Dispatchers.w(newCapacity, "size");
        // Reserves 8 chars per entry, computed as a long and capped at 2^30 so a huge count cannot
        // overflow the int capacity; 3 entries start at 24.
        long capacity = (long) newCapacity * 8;
        StringBuilder sb = new StringBuilder((int) Math.min(capacity, 1073741824));
        sb.append('{');
        ReadOnlyIterator iterator = ((MapEntrySet) entrySet()).entryIterator();
        boolean first = true;
        while (((EmptyCueSetHolder) iterator).hasNext()) {
            Object element = ((EmptyCueSetHolder) iterator).next();
            // The separator goes before every entry except the first, giving {k1=v1, k2=v2}.
            if (!first) {
                sb.append(", ");
            } else {
                first = false;
            }
            sb.append(((Map.Entry) element).getKey());
            sb.append('=');
            sb.append(((Map.Entry) element).getValue());
        }
        return sb.append('}').toString();
    }

    @Override public final Object getOrDefault(Object key, Object value) {
        Object it = get(key);
        // A null from get counts as absent here, so the default is returned.
        return it != null ? it : value;
    }

    @Override public final ImmutableSet entrySet() {
        MapEntrySet entries = this.a;
        if (entries != null) {
            return entries;
        }
        SmallImmutableMap smallMap = (SmallImmutableMap) this;
        MapEntrySet es = new MapEntrySet(smallMap, smallMap.keysAndValues, smallMap.entryCount);
        this.a = es;
        return es;
    }

    public Object writeReplace() {
        // Java serialization writes this MapSnapshot in place of the map.
        return new MapSnapshot(this);
    }
}
