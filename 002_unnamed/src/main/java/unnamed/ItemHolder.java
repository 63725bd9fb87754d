/*
 * Wraps one item set at construction and reads it back under the instance lock.
 */
package unnamed;

public class ItemHolder<T> {
    private T item;

    public ItemHolder(T t) {
        this.item = t;
    }

    public final synchronized Object getItem() {
        return this.item;
    }
}
