package unnamed;

/**
 * Abstract list-diff callback: subclasses report both list sizes and compare items by position;
 * change payloads default to none.
 */
public abstract class DiffUtilCallback {
    public abstract int getOldListSize();

    public abstract int getNewListSize();

    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
