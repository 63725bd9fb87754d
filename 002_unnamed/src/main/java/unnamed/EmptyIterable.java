package unnamed;

import java.util.Iterator;

/**
 * A zero length immutable iterable.
 */
public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        // Every call returns the same static iterator from BundleFactory.
        return BundleFactory.emptyIterator;
    }
}
