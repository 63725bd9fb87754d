/*
 * Diff callback over two item lists. For each position pair it first checks whether both lists
 * hold the very same object and asks the comparator only otherwise. All three comparison methods
 * follow this path. The list sizes are reported from values fixed at construction rather than read
 * from the lists.
 */
package unnamed;

public final class ListDiffCallback2 extends DiffUtilCallback {

    public final ItemList oldList;

    public final ItemList newList;

    public final ItemComparator comparator;

    /**
     * Both sizes are reported exactly as given, so they must agree with the lists the items are
     * fetched from.
     */
    public final int oldListSize;

    public final int newListSize;

    public ListDiffCallback2(ItemList oldList, ItemList newList, ItemComparator callback, int oldListSize, int newListSize) {
        this.oldList = oldList;
        this.newList = newList;
        this.comparator = callback;
        this.oldListSize = oldListSize;
        this.newListSize = newListSize;
    }

    @Override // unnamed.DiffUtilCallback
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Identity short-circuits the comparator: an object always has the same contents as
        // itself.
        if (oldItem == newItem) {
            return true;
        }
        return this.comparator.areContentsTheSame(oldItem, newItem);
    }

    @Override // unnamed.DiffUtilCallback
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem == newItem) {
            return true;
        }
        return this.comparator.areItemsTheSame(oldItem, newItem);
    }

    @Override // unnamed.DiffUtilCallback
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem == newItem) {
            // The same instance yields Boolean.TRUE as the payload without consulting the
            // comparator.
            return Boolean.TRUE;
        }
        return this.comparator.getChangePayload(oldItem, newItem);
    }

    @Override // unnamed.DiffUtilCallback
    public final int getNewListSize() {
        return this.newListSize;
    }

    @Override // unnamed.DiffUtilCallback
    public final int getOldListSize() {
        return this.oldListSize;
    }
}
