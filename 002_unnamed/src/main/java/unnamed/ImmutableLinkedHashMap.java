/*
 * Keeps insertion order like LinkedHashMap but can be frozen. clear, put, putAll and remove first
 * call checkMutable, which calls BindingFailures.unsupportedOperation when mutable is false. put
 * and putAll reject null keys and values. equals and hashCode treat byte-array values by content
 * rather than by identity. EMPTY is a shared frozen instance, and mutableCopy yields an editable
 * copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    public static final ImmutableLinkedHashMap EMPTY = new ImmutableLinkedHashMap();
    /**
     * The no-argument constructor sets this flag to true. The copy constructor leaves it at the
     * default false, so a map built from another map starts frozen.
     */
    public boolean mutable;

    static {
        // EMPTY is created through the no-argument constructor, which makes it mutable, so it must
        // be frozen here.
        EMPTY.mutable = false;
    }

    public ImmutableLinkedHashMap() {
        super();
        this.mutable = true;
    }

    public ImmutableLinkedHashMap(Map map) {
        super(map);
    }

    /**
     * Gives byte arrays a content-based hash so that equal arrays hash alike. Any other value uses
     * its own hashCode.
     */
    public static int hashOf(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int len = bytes.length;
            Charset utf8 = ByteUtil.UTF_8;
            // The hash is seeded with the array length and folded with 31. For {1, 2}: 2*31+1 =
            // 63, then 63*31+2 = 1955. A result of 0 is changed to 1.
            int hash = len;
            for (int i = 0; i < len; ++i) {
                hash = hash * 31 + bytes[i];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (value instanceof UnhashableValue) {
            // UnhashableValue goes to unsupportedOperation; 0 is returned only if that call
            // returns.
            BindingFailures.unsupportedOperation();
            return 0;
        } else {
            return value.hashCode();
        }
    }

    public final void checkMutable() {
        if (!this.mutable) {
            BindingFailures.unsupportedOperation();
        }
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    public ImmutableLinkedHashMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedHashMap();
        }
        // The copy constructor leaves the copy frozen, so the flag is set explicitly. An empty map
        // instead gets a fresh instance that is already mutable.
        ImmutableLinkedHashMap copy = new ImmutableLinkedHashMap((Map) this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public Set entrySet() {
        if (isEmpty()) {
            // An empty map returns the shared, unmodifiable empty set rather than a live view.
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        boolean bypass;
        bypass = o instanceof Map;
        if (!bypass) {
            return false;
        } else if (this == o) {
            return true;
        }
        Map other = (Map) o;
        // A size mismatch returns false at once. Otherwise, each entry of this map must have a key
        // present in the other map and an equal value there.
        if (size() != other.size()) {
            return false;
        }
        Set set = entrySet();
        Iterator iterator = set.iterator();
        Map.Entry item;
        Object value1;
        Object value2;
        do {
            if (!iterator.hasNext()) {
                break;
            }
            item = (Map.Entry<?, ?>) iterator.next();
            if (!other.containsKey(item.getKey())) {
                return false;
            }
            value1 = item.getValue();
            value2 = other.get(item.getKey());
            // Arrays.equals is used only when both values are byte arrays; any other pair is
            // compared with equals. Every mismatch returns early, so leaving the loop means all
            // entries matched.
            if (!(value1 instanceof byte[]) || !(value2 instanceof byte[])) {
                bypass = value1.equals(value2);
                if (!bypass) {
                    return false;
                }

            } else {
                bypass = Arrays.equals((byte[]) value1, (byte[]) value2);
                if (!bypass) {
                    return false;
                }

            }
        } while (bypass);
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        Set set = entrySet();
        Iterator iterator = set.iterator();
        Map.Entry item;
        int key;
        int value;
        while (iterator.hasNext()) {
            item = (Map.Entry<?, ?>) iterator.next();
            key = hashOf(item.getKey());
            value = hashOf(item.getValue());
            // Adds up key-hash XOR value-hash for each entry. Addition does not depend on order,
            // so equal maps hash alike whatever their insertion order.
            result += key ^ value;
        }
        return result;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Charset utf8 = ByteUtil.UTF_8;
        // getClass() throws NullPointerException for a null key or value before anything is
        // stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map m) {
        checkMutable();

        Set set = m.keySet();
        Iterator iterator = set.iterator();
        Object key;
        Object value;
        // Every key and value is null-checked before super.putAll, so a null anywhere in m leaves
        // this map unchanged.
        while (iterator.hasNext()) {
            key = iterator.next();
            Charset utf8 = ByteUtil.UTF_8;
            key.getClass();
            value = m.get(key);
            value.getClass();
        }
        super.putAll(m);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
