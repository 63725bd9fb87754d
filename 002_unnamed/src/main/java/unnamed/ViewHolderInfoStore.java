/*
 * Tracks per-ViewHolder animation info. infoMap holds pooled InfoRecords, each with a flags word
 * and pre- and post-layout ItemHolderInfo, and transientList keeps holders under long keys. A
 * record comes from InfoRecord.POOL when first needed. It goes back to the pool, cleared, when
 * removeViewHolder drops it or when popFlaggedInfo leaves neither bit 4 nor bit 8 set.
 */
package unnamed;

public final class ViewHolderInfoStore {
    public final CallbackMap infoMap = new CallbackMap(0);
    public final LongObjectMap transientList = new LongObjectMap(null);

    public final void recordPostLayoutInfo(androidx.recyclerview.widget.o viewHolder, ItemHolderInfo itemHolderInfo) {
        CallbackMap callbackMap = this.infoMap;
        InfoRecord infoRecord = (InfoRecord) callbackMap.get(viewHolder);
        if (infoRecord == null) {
            infoRecord = InfoRecord.obtain();
            callbackMap.put(viewHolder, infoRecord);
        }
        infoRecord.postInfo = itemHolderInfo;
        // Bit 8 marks postInfo as present, and a pop with flag 8 returns it.
        infoRecord.flags |= 8;
    }

    /**
     * For example, with flags 12 a pop with 4 returns preInfo and leaves flags at 8, so the record
     * stays. A later pop with 8 returns postInfo, clears the flags to 0 and recycles the record. A
     * missing record or an unset bit gives null.
     */
    public final ItemHolderInfo popFlaggedInfo(androidx.recyclerview.widget.o viewHolder, int flag) {
        CallbackMap callbackMap = this.infoMap;
        int indexOfKey = callbackMap.indexOfKey(viewHolder);
        if (indexOfKey >= 0) {
            InfoRecord infoRecord = (InfoRecord) callbackMap.valueAt(indexOfKey);
            if (infoRecord != null) {
                int oldFlags = infoRecord.flags;
                if ((oldFlags & flag) != 0) {
                    int newFlags = oldFlags & (~flag);
                    infoRecord.flags = newFlags;
                    ItemHolderInfo itemHolderInfo = null;
                    if (flag == 4) {
                        itemHolderInfo = infoRecord.preInfo;
                    } else if (flag == 8) {
                        itemHolderInfo = infoRecord.postInfo;
                    } else {
                        Checks.fail("Must provide flag PRE or POST");
                        return null;
                    }
                    // 12 is bits 4 and 8 together; other bits, such as 1, do not keep the record
                    // alive.
                    if ((newFlags & 12) == 0) {
                        callbackMap.removeAt(indexOfKey);
                        infoRecord.flags = 0;
                        infoRecord.preInfo = null;
                        infoRecord.postInfo = null;
                        InfoRecord.POOL.release(infoRecord);
                    }
                    return itemHolderInfo;
                }
            }
        }
        return null;
    }

    public final void clearAppearedInPreLayout(androidx.recyclerview.widget.o viewHolder) {
        InfoRecord infoRecord = (InfoRecord) this.infoMap.get(viewHolder);
        if (infoRecord == null) {
            return;
        }
        // -2 clears only bit 1 and leaves the pre and post bits and the record in place.
        infoRecord.flags &= -2;
    }

    public final void removeViewHolder(androidx.recyclerview.widget.o viewHolder) {
        LongObjectMap longObjectMap = this.transientList;
        // Scans from the end and stops at the first match, so only the last slot holding this
        // holder is marked.
        int size = longObjectMap.size() - 1;
        while (true) {
            if (size < 0) {
                break;
            }
            if (viewHolder == longObjectMap.valueAt(size)) {
                // Mark the slot as removed; the map compacts lazily.
                Object[] values = longObjectMap.values;
                Object current = values[size];
                Object removed = CloseableKt.REMOVED;
                if (current != removed) {
                    values[size] = removed;
                    longObjectMap.garbage = true;
                }
                break;
            } else {
                size--;
            }
        }
        InfoRecord infoRecord = (InfoRecord) this.infoMap.remove(viewHolder);
        if (infoRecord != null) {
            infoRecord.flags = 0;
            infoRecord.preInfo = null;
            infoRecord.postInfo = null;
            InfoRecord.POOL.release(infoRecord);
        }
    }
}
