/*
 * Read-only map whose keys and values sit side by side in one array, each key at an even index and
 * its value at the next. An optional open-addressing index speeds up lookups. The index is a
 * byte[], short[] or int[] of slots, each holding the array position of a key or an all-ones
 * sentinel marking an empty slot. The slot type bounds the largest key position it can hold. A
 * one-entry map skips the index and compares its only key directly.
 */
package unnamed;

import java.util.Objects;

public final class SmallImmutableMap extends BaseImmutableMap {
    private static final long serialVersionUID = 0L;
    /**
     * With no index and a count of 0, get falls through to the null-index branch and returns null
     * for every key.
     */
    public static final SmallImmutableMap EMPTY = new SmallImmutableMap(null, new Object[0], 0);
    /**
     * These fields are transient, so Java serialization relies on writeReplace to substitute
     * another object for this one.
     */
    public final transient Object hashTable;
    public final transient Object[] keysAndValues;
    public final transient int entryCount;


    public SmallImmutableMap(Object hashTable, Object[] table, int count) {
        this.hashTable = hashTable;
        this.keysAndValues = table;
        this.entryCount = count;
    }


    @Override
    public final Object get(Object key) {
        Object[] table = this.keysAndValues;
        Object result;
        // A null key is answered with null without probing.
        if (key == null) {
            result = null;
        } else if (this.entryCount == 1) {
            Object firstKey = table[0];
            Objects.requireNonNull(firstKey);
            if (firstKey.equals(key)) {
                result = table[1];
                Objects.requireNonNull(result);
            } else {
                result = null;
            }
        } else {
            Object hashTable = this.hashTable;
            int index;
            int length;
            if (hashTable == null) {
                result = null;
            } else {
                short[] hashT;
                if (hashTable instanceof byte[]) {
                    byte[] byteTable = (byte[]) hashTable;
                    length = byteTable.length - 1;
                    // Linear probing starts at the mixed hash masked by length - 1, which assumes
                    // a power-of-two table. It steps one slot at a time, wrapping through the
                    // mask, until it finds the key or an empty slot. A miss therefore needs at
                    // least one empty slot to stop.
                    index = IconImage.mix(key.hashCode());

                    int keyIndex;
                    while (true) {
                        index &= length;
                        // Masking with 255 reads the slot as unsigned, so positions 0 to 254 are
                        // usable and 255 marks an empty slot.
                        keyIndex = byteTable[index] & 255;
                        if (keyIndex == 255) {
                            result = null;
                            break;
                        }

                        if (key.equals(table[keyIndex])) {
                            // keyIndex ^ 1 turns an even key position into the following odd one;
                            // a key at 4 has its value at 5.
                            result = table[keyIndex ^ 1];
                            break;
                        }

                        ++index;
                    }
                } else if (hashTable instanceof short[]) {
                    hashT = (short[]) hashTable;
                    length = hashT.length - 1;
                    index = IconImage.mix(key.hashCode());

                    int keyIndex;
                    while (true) {
                        index &= length;
                        // Same probe with 16-bit slots, where 0xFFFF marks an empty slot.
                        keyIndex = hashT[index] & '\uffff';
                        if (keyIndex == '\uffff') {
                            result = null;
                            break;
                        }

                        if (key.equals(table[keyIndex])) {
                            result = table[keyIndex ^ 1];
                            break;
                        }

                        ++index;
                    }
                } else {
                    int[] intTable = (int[]) hashTable;
                    length = intTable.length - 1;
                    index = IconImage.mix(key.hashCode());

                    int keyIndex;
                    while (true) {
                        index &= length;
                        // Int slots are signed, so -1 marks an empty slot and no mask is needed.
                        keyIndex = intTable[index];
                        if (keyIndex == -1) {
                            result = null;
                            break;
                        }

                        if (key.equals(table[keyIndex])) {
                            result = table[keyIndex ^ 1];
                            break;
                        }

                        ++index;
                    }
                }
            }
        }

        return result;
    }


    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
