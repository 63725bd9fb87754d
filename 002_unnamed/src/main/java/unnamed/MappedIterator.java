/*
 * Lazily applies the owner's transform to each element of the owner's source, one element per next
 * call, and refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterator implements Iterator, ComponentHolderBase {
    public final Iterator iterator;
    public final MappedIterable owner;

    /**
     * The source iterator is taken once here, so each instance makes a single pass.
     */
    public MappedIterator(MappedIterable owner) {
        this.owner = owner;
        this.iterator = owner.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return owner.transform.invoke(iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
