/*
 * Immutable map from string keys to byte arrays, with value-based equality. withChanges builds a
 * new map from a change set: it removes keys first and then applies edits, turning each value into
 * bytes. equals and hashCode compare and hash the array contents, not the array references. When
 * the changes leave the contents unchanged, the same instance is returned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BytesData implements KeyValueMetadata {
    public static final BytesData EMPTY = new BytesData(Collections.emptyMap());
    public final Map values;

    public int hashCodeCache;

    public BytesData(Map values) {
        super();
        this.values = Collections.unmodifiableMap((Map)values);
    }

    /**
     * Returns false as soon as the sizes differ or one array differs. A key missing from second
     * gives null from get, so that entry only matches if its own value is null too.
     */
    public static boolean valuesEqual(Map first, Map second) {
        if (first.size() != second.size()) {
            return false;
        } else {
            Set entries = first.entrySet();
            Iterator iterator = entries.iterator();

            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Map.Entry entry = (Map.Entry)iterator.next();
                if (!Arrays.equals((byte[])entry.getValue(), (byte[])second.get(entry.getKey()))) {
                    return false;
                }
            } while(true);
        }
    }

    public final BytesData withChanges(ServiceHandler changes) {
        Map current = this.values;
        Map updated = new HashMap(current);
        // Removals are applied before edits, so a key that is both removed and edited ends up with
        // the edited value.
        List removedKeys = Collections.unmodifiableList(new ArrayList(
                (ArrayList)changes.removedValues));
        Iterator iterator = removedKeys.iterator();

        while(iterator.hasNext()) {
            Object key = iterator.next();
            updated.remove(key);
        }

        Map edited = new HashMap(
                (HashMap)changes.editedValues);
        Set editedEntries = edited.entrySet();
        iterator = editedEntries.iterator();

        Map.Entry entry;
        // Byte-array edits are copied, so later changes to the caller's arrays don't reach the
        // stored map.
        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[])value;
                entry.setValue(Arrays.copyOf(bytes, bytes.length));
            }
        }

        Map editedView = Collections.unmodifiableMap(edited);
        iterator = editedView.entrySet().iterator();

        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            byte[] bytes;
            if (value instanceof Long) {
                // ByteBuffer is big-endian by default, so a Long of 1 becomes seven zero bytes
                // followed by 01.
                bytes = ByteBuffer.allocate(Long.BYTES).putLong(((Number)value).longValue()).array();
            } else if (value instanceof String) {
                bytes = ((String)value).getBytes(StandardCharsets.UTF_8);
            } else {
                // A value that is not a Long, String or byte array goes to throwIllegalArgument,
                // and null is returned if that call comes back.
                if (!(value instanceof byte[])) {
                    MultiTypeHandler.throwIllegalArgument();
                    return null;
                }

                bytes = (byte[])value;
            }

            updated.put(key, bytes);
        }

        // If the contents did not change, this instance is returned instead of a copy, so callers
        // can use reference checks to detect a no-op.
        if (valuesEqual(current, updated)) {
            return this;
        } else {
            return new BytesData(updated);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            BytesData that = null;
            if (other != null) {
                Class otherClass = other.getClass();
                // Requires the exact class, so only BytesData instances can be equal.
                if (BytesData.class == otherClass) {
                    that = (BytesData)other;
                }
            }

            if (that == null) {
                return false;
            } else {
                return valuesEqual(this.values, that.values);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCodeCache;
        // Zero means the hash has not been computed, so a map whose real hash is 0, such as the
        // empty one, is rehashed on every call.
        if (hash == 0) {
            Set entries = this.values.entrySet();
            Iterator iterator = entries.iterator();
            hash = 0;

            Map.Entry entry;
            // Adds up key hash XOR content hash for each entry, so the result does not depend on
            // iteration order.
            for(; iterator.hasNext(); hash += ((String)entry.getKey()).hashCode() ^ Arrays.hashCode((byte[])entry.getValue())) {
                entry = (Map.Entry)iterator.next();
            }

            this.hashCodeCache = hash;
        }

        return hash;
    }
}
