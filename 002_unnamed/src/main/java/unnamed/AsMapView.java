/*
 * Presents a multimap's key-to-values map as a java.util.Map, handing out each value list wrapped
 * together with the owning multimap and its key. Size, containment, equality, hashing and printing
 * go straight to backingMap. Clear and remove act through the owner, and remove also lowers the
 * owner's totalSize. The entry set and values views are made on first request and cached, while
 * keySet shares the owner's keySetCache. Wrapping casts the owner to ListMultimapBase and each
 * value to List, so other kinds throw ClassCastException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class AsMapView extends AbstractMap {
    public final MultimapBase owner;
    public transient MapValuesView valuesCache;
    /**
     * Either the owner's whole map or a map of only some of its keys; clear tells the two apart by
     * identity with owner.map.
     */
    public final transient Map backingMap;
    public transient AsMapEntrySet entrySetCache;

    public AsMapView(MultimapBase multimap, Map map) {
        this.owner = multimap;
        this.backingMap = map;
    }

    /**
     * A RandomAccess list gets the RandomAccess wrapper so that indexed callers keep that marker;
     * any other list gets the plain WrappedList.
     */
    public final KeyValuePair wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        ListMultimapBase multimap = (ListMultimapBase) this.owner;
        List list = (List) collection;
        WrappedList wrapped = list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null);
        return new KeyValuePair(key, wrapped);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        MultimapBase multimap = this.owner;
        Map map = multimap.map;
        Map map2 = this.backingMap;
        // The same map object means this view covers every key, so clearAll empties the whole
        // multimap at once. Otherwise entries are removed one by one through AsMapIterator, which
        // leaves keys outside this view alone.
        if (map2 == map) {
            multimap.clearAll();
        } else {
            AsMapIterator iterator = new AsMapIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Map map = this.backingMap;
        // Calling getClass on a null map throws NullPointerException here, outside the try, so
        // only failures of the lookup itself are turned into false.
        map.getClass();
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        AsMapEntrySet entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        AsMapEntrySet created = new AsMapEntrySet(this);
        this.entrySetCache = created;
        return created;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        return this == obj || this.backingMap.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // A missing or rejected key yields null, and a found list is wrapped afresh on every call.
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        ListMultimapBase multimap = (ListMultimapBase) this.owner;
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, obj, list, null) : new WrappedList(multimap, obj, list, null);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        MultimapBase multimap = this.owner;
        Set set = multimap.keySetCache;
        if (set != null) {
            return set;
        }
        Set created = multimap.createKeySet();
        multimap.keySetCache = created;
        return created;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        MultimapBase multimap = this.owner;
        // The values are copied out before the original collection is cleared, so the caller keeps
        // them while any wrapper still holding the original sees it empty. Example: removing a key
        // with 3 values when totalSize is 10 leaves totalSize at 7 and returns a 3-element copy.
        Collection removed = multimap.createCollection();
        removed.addAll(collection);
        multimap.totalSize -= collection.size();
        collection.clear();
        return removed;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValuesView values = this.valuesCache;
        if (values != null) {
            return values;
        }
        MapValuesView created = new MapValuesView(this);
        this.valuesCache = created;
        return created;
    }
}
