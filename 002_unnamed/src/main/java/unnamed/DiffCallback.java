/*
 * Diff callback that answers list-diff queries from a snapshot of old and new lists, looking up
 * items by position and delegating non-null pairs to the item comparator held in the snapshot's
 * adapter config. List sizes come straight from the two lists.
 */
package unnamed;

public final class DiffCallback extends DiffUtilCallback {
    public final DiffSnapshot snapshot;

    public DiffCallback(DiffSnapshot diffSnapshot) {
        this.snapshot = diffSnapshot;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        DiffSnapshot diffSnapshot = this.snapshot;
        Object obj = diffSnapshot.oldList.get(i);
        Object obj2 = diffSnapshot.newList.get(i2);
        // Two nulls count as equal contents; a null paired with a non-null item goes to
        // Failures.fail before returning false.
        if (obj != null && obj2 != null) {
            return ((ItemDiffCallback) ((AdapterConfig) diffSnapshot.config).holder.comparator).areContentsTheSame(obj, obj2);
        }
        if (obj == null && obj2 == null) {
            return true;
        }
        Failures.fail();
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        DiffSnapshot diffSnapshot = this.snapshot;
        Object obj = diffSnapshot.oldList.get(i);
        Object obj2 = diffSnapshot.newList.get(i2);
        // Unlike the contents check, a null paired with a non-null item is simply a different
        // item, with no failure call.
        if (obj != null && obj2 != null) {
            return ((ItemDiffCallback) ((AdapterConfig) diffSnapshot.config).holder.comparator).areItemsTheSame(obj, obj2);
        } else if (obj == null && obj2 == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        DiffSnapshot diffSnapshot = this.snapshot;
        Object obj = diffSnapshot.oldList.get(i);
        Object obj2 = diffSnapshot.newList.get(i2);
        // Payloads come from the comparator for non-null pairs; any pair with a null goes to
        // Failures.fail and yields null.
        if (obj != null && obj2 != null) {
            return ((ItemDiffCallback) ((AdapterConfig) diffSnapshot.config).holder.comparator).getChangePayload(obj, obj2);
        }
        Failures.fail();
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.snapshot.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.snapshot.oldList.size();
    }
}
