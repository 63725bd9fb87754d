/*
 * Iterator that yields one stored value exactly once.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value2) {
        this.value = value2;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // The first call returns the value and sets consumed. Every later call goes to
        // BindingFailures.noSuchElement.
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        BindingFailures.noSuchElement();
        return null;
    }
}
