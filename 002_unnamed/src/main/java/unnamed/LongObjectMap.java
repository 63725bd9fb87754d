/*
 * Maps long keys to objects with two parallel arrays kept sorted by key, so every lookup is a
 * binary search over the first size slots. Removal only overwrites a value with the DELETED
 * sentinel and sets garbage. indexOfKey, keyAt, valueAt and size2 compact the arrays before using
 * positions or counts, and put does so when the arrays are full. Inserting shifts the tail right
 * and, when full, grows both arrays to the next allocation bucket.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectMap implements Cloneable {
    // Set when entries were marked deleted and the arrays still need compacting.
    public boolean garbage = false;
    /**
     * Sorted keys in slots 0..size-1; slots past size are spare capacity.
     */
    public long[] keys;
    /**
     * Used slots, including DELETED ones until the next compaction.
     */
    public int size;
    public Object[] values;

    /**
     * The argument is ignored; this asks for capacity 10, which rounds up to 14 slots.
     */
    public LongObjectMap(Object unused) {
        this(10);
    }

    public LongObjectMap(int capacity) {
        // Capacity 0 shares the empty arrays. The first put then grows them to 2 slots, since 8
        // bytes round up to the 20-byte bucket.
        if (capacity == 0) {
            this.keys = ContainerArrays.EMPTY_LONGS;
            this.values = ContainerArrays.EMPTY_OBJECTS;
            return;
        }
        // Rounds the byte size up to the next allocation bucket.
        int byteSize = capacity * 8;
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            // Buckets are 2^shift minus 12 bytes: 4, 20, 52, 116 and so on. Capacity 10 needs 80
            // bytes, which rounds up to 116, giving 116/8 = 14 slots.
            int bucket = (1 << shift) - 12;
            if (byteSize <= bucket) {
                byteSize = bucket;
                break;
            } else {
                shift++;
            }
        }
        int newCapacity = byteSize / 8;
        this.keys = new long[newCapacity];
        this.values = new Object[newCapacity];
    }

    /**
     * Only the used value slots are nulled so their objects can be collected. Keys stay, since
     * size 0 already hides them.
     */
    public final void clear() {
        int count = this.size;
        Object[] values = this.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    /**
     * Searches without compacting. A DELETED slot reads as null, the same as a missing key, so a
     * stored null cannot be told apart from absence.
     */
    public final Object get(long key) {
        int index = ContainerArrays.binarySearch(this.keys, this.size, key);
        if (index < 0) {
            return null;
        }
        Object[] values = this.values;
        if (values[index] == MapSentinels.DELETED) {
            return null;
        }
        return values[index];
    }

    public final int indexOfKey(long key) {
        // For example, with keys [1, 2, 3] and 2 removed, compaction leaves [1, 3] with size 2 and
        // nulls the old third value slot.
        if (this.garbage) {
            // Compacts the arrays, dropping deleted entries.
            int count = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int kept = 0;
            for (int from = 0; from < count; from++) {
                Object value = values[from];
                if (value != MapSentinels.DELETED) {
                    if (from != kept) {
                        keys[kept] = keys[from];
                        values[kept] = value;
                        values[from] = null;
                    }
                    kept++;
                }
            }
            this.garbage = false;
            this.size = kept;
        }
        // A negative result means the key is absent; put treats its complement as the insertion
        // point.
        return ContainerArrays.binarySearch(this.keys, this.size, key);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Both arrays are copied, so changes to the copy's slots leave this map untouched. The
        // stored values themselves are shared, not copied.
        LongObjectMap copy = (LongObjectMap) super.clone();
        copy.keys = (long[]) this.keys.clone();
        copy.values = (Object[]) this.values.clone();
        return copy;
    }

    public final boolean isEmpty() {
        // Goes through size2, so removed entries are dropped before counting.
        return size2() == 0;
    }

    public final long keyAt(int i) {
        int count;
        if (i >= 0 && i < (count = this.size)) {
            // Compacts first so that index i counts only live entries in sorted key order.
            if (this.garbage) {
                long[] keys = this.keys;
                Object[] values = this.values;
                int kept = 0;
                for (int from = 0; from < count; from++) {
                    Object value = values[from];
                    if (value != MapSentinels.DELETED) {
                        if (from != kept) {
                            keys[kept] = keys[from];
                            values[kept] = value;
                            values[from] = null;
                        }
                        kept++;
                    }
                }
                this.garbage = false;
                this.size = kept;
            }
            return this.keys[i];
        }
        // An out-of-range index goes to Checks.require with the index in the message; the 0 is
        // returned only if that call returns.
        Checks.require(HashCombiner.message(i, "Expected index to be within 0..size()-1, but was "));
        return 0L;
    }

    public final void put(long key, Object value) {
        Object deleted = MapSentinels.DELETED;
        int index = ContainerArrays.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            // An existing key keeps its slot, and a slot marked DELETED is revived with the new
            // value.
            this.values[index] = value;
        } else {
            int i = ~index;
            int count = this.size;
            // If the insertion point holds a DELETED slot, the else branch reuses it without
            // shifting. The order still holds, because that slot's key is larger than the new key
            // and its left neighbor is smaller.
            if (i >= count || this.values[i] != deleted) {
                if (this.garbage) {
                    long[] keys = this.keys;
                    // Compaction runs only when the arrays are full, since it may free a slot and
                    // avoid growing. The insertion point is then searched again because positions
                    // have moved.
                    if (count >= keys.length) {
                        Object[] values = this.values;
                        int kept = 0;
                        for (int from = 0; from < count; from++) {
                            Object current = values[from];
                            if (current != deleted) {
                                if (from != kept) {
                                    keys[kept] = keys[from];
                                    values[kept] = current;
                                    values[from] = null;
                                }
                                kept++;
                            }
                        }
                        this.garbage = false;
                        this.size = kept;
                        i = ~ContainerArrays.binarySearch(this.keys, kept, key);
                    }
                }
                int newSize = this.size;
                if (newSize >= this.keys.length) {
                    // Growth room for one more entry. For example, 14 full slots need (14 + 1) * 8
                    // = 120 bytes, which rounds up to 244, giving 30 slots.
                    int byteSize = (newSize + 1) * 8;
                    int shift = 4;
                    while (true) {
                        if (shift >= 32) {
                            break;
                        }
                        int bucket = (1 << shift) - 12;
                        if (byteSize <= bucket) {
                            byteSize = bucket;
                            break;
                        }
                        shift++;
                    }
                    int newCapacity = byteSize / 8;
                    this.keys = Arrays.copyOf(this.keys, newCapacity);
                    this.values = Arrays.copyOf(this.values, newCapacity);
                }
                int currentSize = this.size;
                // No shift is needed when inserting at the end.
                if (currentSize - i != 0) {
                    // Shifts the tail one slot right to make room at i.
                    long[] movedKeys = this.keys;
                    int next = i + 1;
                    ArrayCopies.copyLongs(movedKeys, movedKeys, next, i, currentSize);
                    Object[] movedValues = this.values;
                    ArrayCopies.copyObjects(movedValues, next, movedValues, i, this.size);
                }
                this.keys[i] = key;
                this.values[i] = value;
                this.size++;
            } else {
                this.keys[i] = key;
                this.values[i] = value;
            }
        }
    }

    /**
     * Marks rather than moves, so removal costs only the search. A missing or already deleted key
     * leaves everything unchanged, including the garbage flag.
     */
    public final void remove(long key) {
        int index = ContainerArrays.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            Object[] values = this.values;
            Object value = values[index];
            Object deleted = MapSentinels.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                this.garbage = true;
            }
        }
    }

    public final int size2() {
        // Same compaction as indexOfKey; afterwards size equals the number of live entries.
        if (this.garbage) {
            int count = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int kept = 0;
            for (int from = 0; from < count; from++) {
                Object value = values[from];
                if (value != MapSentinels.DELETED) {
                    if (from != kept) {
                        keys[kept] = keys[from];
                        values[kept] = value;
                        values[from] = null;
                    }
                    kept++;
                }
            }
            this.garbage = false;
            this.size = kept;
        }
        return this.size;
    }

    public final Object valueAt(int i) {
        int count;
        if (i >= 0 && i < (count = this.size)) {
            if (this.garbage) {
                long[] keys = this.keys;
                Object[] values = this.values;
                int kept = 0;
                for (int from = 0; from < count; from++) {
                    Object value = values[from];
                    if (value != MapSentinels.DELETED) {
                        if (from != kept) {
                            keys[kept] = keys[from];
                            values[kept] = value;
                            values[from] = null;
                        }
                        kept++;
                    }
                }
                this.garbage = false;
                this.size = kept;
            }
            // Reads after compaction, so it never returns the DELETED sentinel.
            return this.values[i];
        }
        Checks.require(HashCombiner.message(i, "Expected index to be within 0..size()-1, but was "));
        return null;
    }

    @Override
    public final String toString() {
        // Prints "{}" when empty, otherwise entries in key order, as in "{1=a, 5=b}".
        if (size2() <= 0) {
            return "{}";
        }
        // Starts with room for about 28 characters per entry; the builder grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        // size2 has just compacted, so the keyAt and valueAt calls below find no garbage to
        // remove.
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // Only the map itself is replaced with "(this Map)"; other values print normally.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
