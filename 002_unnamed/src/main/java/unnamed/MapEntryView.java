/*
 * Map entry handed out while iterating a persistent hash map builder; setValue writes through to
 * the builder. The entry keeps its own copy of the value. It writes to the builder only while the
 * key is still present, and after the write it resets the iterator's position and modification
 * count to match the builder.
 */
package unnamed;

public final class MapEntryView extends AbstractMapEntry implements ZendeskFragmentComponent {
    public final EntryIterator map;
    public Object value;

    public MapEntryView(EntryIterator map, Object key, Object value) {
        super(key, value, (byte) 0);
        this.map = map;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // The previous value of the local copy is returned in every branch, including when nothing
        // is written to the builder.
        Object obj = this.value;
        this.value = value;

        PersistentHashMapIterator iterator = (PersistentHashMapIterator) this.map.iterator;
        PersistentHashMapBuilder builder = iterator.map;
        Object key = this.key;

        // If the key is no longer in the builder, only the local copy changes and the iterator is
        // left as it was.
        if (!builder.containsKey(key)) {
            return obj;
        }

        // Writing through the builder may restructure it, so the iterator path is rebuilt.
        if (iterator.hasNext) {
            if (!iterator.hasNext) {
                BindingFailures.failBinding();
                return null;
            }

            // The key at the iterator's current position is read before the put. resetPath then
            // finds that same key in the root after the put, using the key's hash, or 0 when the
            // key is null.
            TrieNodeIterator trieNodeIterator = iterator.path[iterator.pathIndex];
            Object obj2 = trieNodeIterator.buffer[trieNodeIterator.index];

            builder.put(key, value);

            iterator.resetPath(
                    obj2 != null ? obj2.hashCode() : 0,
                    builder.root,
                    obj2,
                    0
            );
        } else {
            builder.put(key, value);
        }

        // Setting expectedModCount after the put keeps the iterator from treating this write as an
        // outside change on its next step.
        iterator.expectedModCount = builder.modCount;
        return obj;
    }
}
