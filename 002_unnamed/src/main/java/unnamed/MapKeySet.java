/*
 * Presents the keys of an immutable map as a set. Membership is answered by a map lookup, while
 * iteration, list view and array copying all go through the sorted list supplied with the map.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient SortedImmutableList list;

    public MapKeySet(ImmutableMapBase immutableMap, SortedImmutableList sortedImmutableList) {
        this.map = immutableMap;
        this.list = sortedImmutableList;
    }

    @Override
    public final ImmutableListBase asList() {
        return this.list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return this.list.copyIntoArray(offset, dst);
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyListIterator readOnlyIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // The cast requires the map to be a HashImmutableMap, and the size comes from its entry
        // count.
        return ((HashImmutableMap) this.map).entryCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
