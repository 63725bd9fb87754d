package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Yields every value of every key, in the order of the map's entries.
 */
public final class MultimapValueIterator implements Iterator {

    /**
     * The multimap.
     */
    public final Multimap multimap;

    /**
     * The iterator for the entries in the map.
     */
    public final Iterator entryIterator;

    /**
     * The current key.
     */
    public Object currentKey;

    /**
     * The values of the current key.
     */
    public Collection currentValues;

    /**
     * The value iterator for the current key.
     */
    public Iterator valueIterator;

    /**
     * Creates a new iterator. The given multimap is iterated.
     *
     * @param multimap The multimap.
     */
    public MultimapValueIterator(Multimap multimap) {
        this.multimap = multimap;
        this.entryIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        // Starts empty so that the first call to next moves to the first entry.
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public boolean hasNext() {
        // Relies on every stored collection being non-empty. An empty one would make next throw
        // even though hasNext returned true.
        return entryIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public Object next() {
        if (!valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            currentKey = entry.getKey();
            currentValues = (Collection) entry.getValue();
            valueIterator = currentValues.iterator();
        }
        return valueIterator.next();
    }

    @Override
    public void remove() {
        valueIterator.remove();
        // Removing a key's last value also removes its entry, which keeps every stored collection
        // non-empty.
        if (Objects.requireNonNull(currentValues).isEmpty()) {
            entryIterator.remove();
        }
        // Keeps the multimap's total value count equal to the number of values stored.
        multimap.size--;
    }
}
