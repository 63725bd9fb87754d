/*
 * A LinkedHashMap that keeps insertion order, guarded by a mutable flag; clear, put, putAll and
 * remove each call checkMutable first. Equality and hashing compare byte[] values by content
 * rather than by identity. The no-arg constructor starts mutable and EMPTY is a frozen shared
 * instance, while mutableCopy gives back an editable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY;

    static {
        // The no-arg constructor sets the flag to true, so EMPTY is frozen right after it is
        // built.
        ImmutableLinkedMap map = new ImmutableLinkedMap();
        EMPTY = map;
        map.mutable = false;
    }

    public boolean mutable;

    /**
     * Byte arrays hash by content: start from the length, then multiply by 31 and add each byte,
     * mapping a result of 0 to 1. Example: {1, 2} gives 2*31+1=63, then 63*31+2=1955.
     * NumberProvider values go through BindingFailures.c() and hash as 0.
     */
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] arr = (byte[]) obj;
            int result = arr.length;
            Charset ignored = Charsets2.UTF_8;
            for (int i = 0; i < arr.length; i++) {
                result = result * 31 + arr[i];
            }
            if (result == 0) {
                return 1;
            }
            return result;
        }
        if (obj instanceof NumberProvider) {
            BindingFailures.c();
            return 0;
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            BindingFailures.c();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final ImmutableLinkedMap mutableCopy() {
        // An empty source gives a fresh map from the no-arg constructor, which is already mutable.
        // Otherwise the copy constructor leaves the flag false, so it is set here.
        if (this.isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap map = new ImmutableLinkedMap(this);
        map.mutable = true;
        return map;
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of the backing entry view.
        if (this.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map) {
            Map map = (Map) o;
            if (this == map) return true;
            if (this.size() != map.size()) return false;
            for (Object obj2 : this.entrySet()) {
                Map.Entry entry = (Map.Entry) obj2;
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object v1 = entry.getValue();
                Object v2 = map.get(entry.getKey());
                // Arrays.equals is used only when both values are byte arrays; otherwise
                // v1.equals(v2) decides.
                if (v1 instanceof byte[] && v2 instanceof byte[]) {
                    if (!Arrays.equals((byte[]) v1, (byte[]) v2)) {
                        return false;
                    }
                } else if (!v1.equals(v2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        for (Object obj : this.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            int keyHash = ImmutableLinkedMap.hashCodeOf(entry.getKey());
            int valHash = ImmutableLinkedMap.hashCodeOf(entry.getValue());
            // Summing key-hash XOR value-hash per entry makes the result independent of entry
            // order. Byte arrays with equal contents add the same amount.
            result += keyHash ^ valHash;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset ignored = Charsets2.UTF_8;
        // getClass() throws NullPointerException on a null key or value before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before any entry is copied, so a null anywhere leaves the
        // map unchanged.
        for (Object key : map.keySet()) {
            Charset ignored = Charsets2.UTF_8;
            key.getClass();

            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public ImmutableLinkedMap() {
        super();
        mutable = true;
    }

    // Copies leave the map frozen until the flag is set explicitly.
    public ImmutableLinkedMap(Map m) {
        super(m);
    }
}
