/*
 * Zero-argument callback whose kind byte picks one of two jobs on its source object. Kind 0 turns
 * a held style's primary and secondary values into a ColorValues. Any other kind groups a holder's
 * indexed entries by key into a map builder and returns it wrapped in an ImmutableSetView.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LambdaSupplier implements Function0 {
    public final byte kind;
    public final Object source;

    public LambdaSupplier(byte kind, Object initInstance) {
        super();
        this.kind = kind;
        this.source = initInstance;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                ComposeStyle composeStyle = ((ComposeStyleHolder) this.source).style;

                return new ColorValues(ColorConverter.toColorLong(composeStyle.primary, composeStyle.secondary, ColorSpaces.SRGB.convert(0.0F)));
            }
            default: {
                ArrayList entryList = ((EntryHolder) this.source).entries;
                ImmutableMapBuilder groups = new ImmutableMapBuilder(entryList.size());
                int count = entryList.size();

                // groups the entries by key; several entries under one key are collected in a buffer
                for (int i = 0; i < count; i++) {
                    IndexedEntry entry = (IndexedEntry) entryList.get(i);
                    Object value = entry;
                    int index = entry.key;
                    Object key;
                    // Entries with an object key use an (objectKey, index) pair as key, so equal
                    // indices under different object keys stay separate; otherwise the boxed index
                    // alone is the key.
                    if (entry.objectKey != null) {
                        Integer boxedIndex = Integer.valueOf(index);
                        Object objectKey = entry.objectKey;

                        key = new KeyIndexPair(objectKey, boxedIndex);
                    } else {
                        key = Integer.valueOf(index);
                    }

                    // findKeyIndex returns the slot of an existing key or a negative value for a
                    // missing one.
                    int slot = groups.findKeyIndex(key);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : groups.values[slot];

                    if (existing != null) {
                        // A second entry for a key turns the stored entry into a two-slot
                        // LongRingBuffer holding both, and later entries are appended to that
                        // buffer; for example keys 3, 3, 5 give key 3 a buffer of two entries and
                        // key 5 the bare entry.
                        if (existing instanceof LongRingBuffer) {
                            LongRingBuffer buffer = (LongRingBuffer) existing;
                            buffer.append(value);
                            value = buffer;
                        } else {
                            Object[] emptyArray = EmptyArrays.EMPTY;
                            LongRingBuffer buffer = new LongRingBuffer(2);
                            buffer.append(existing);
                            buffer.append(value);
                            value = buffer;
                        }
                    }

                    if (absent) {
                        // a negative slot encodes the insertion position
                        int insertAt = ~slot;
                        groups.keys[insertAt] = key;
                        groups.values[insertAt] = value;
                    } else {
                        groups.values[slot] = value;
                    }
                }
                return new ImmutableSetView(groups);
            }
        }
    }
}
