/*
 * Map that forwards every standard Map operation to a wrapped map, including equals, hashCode and
 * toString, so it compares equal to a plain map with the same entries. Its one addition,
 * getOrImplicitDefault, computes a fallback for absent keys through the provider without storing
 * it.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DefaultMapWrapper implements Map, MapWrapper, DefaultValueMap {
    public final Map delegate;
    public final Function1 defaultValueProvider;

    public DefaultMapWrapper(Map delegate, Function1 defaultValueProvider) {
        // Calling getClass on a null argument throws NullPointerException, so neither the map nor
        // the provider can be null.
        delegate.getClass();
        defaultValueProvider.getClass();
        this.delegate = delegate;
        this.defaultValueProvider = defaultValueProvider;
    }

    public void clear() {
        this.delegate.clear();
    }

    public boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }

    public Set entrySet() {
        return this.delegate.entrySet();
    }

    public boolean equals(Object other) {
        return this.delegate.equals(other);
    }

    /**
     * Plain get does not use the provider; absent keys return null here.
     */
    public Object get(Object key) {
        return this.delegate.get(key);
    }

    public Map getMap() {
        return this.delegate;
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public Set keySet() {
        return this.delegate.keySet();
    }

    public Object put(Object key, Object value) {
        return this.delegate.put(key, value);
    }

    public void putAll(Map from) {
        from.getClass();
        this.delegate.putAll(from);
    }

    public Object remove(Object key) {
        return this.delegate.remove(key);
    }

    public int size() {
        return this.delegate.size();
    }

    public String toString() {
        return this.delegate.toString();
    }

    public Collection values() {
        return this.delegate.values();
    }

    /**
     * A stored null is returned as null; only a truly absent key reaches the provider. Example:
     * for {a=null}, key a gives null, while key b gives provider(b), and b is still absent
     * afterwards.
     */
    public Object getOrImplicitDefault(Object key) {
        Map map = this.delegate;
        Object value = map.get(key);
        return value != null || map.containsKey(key) ? value : this.defaultValueProvider.invoke(key);
    }
}
