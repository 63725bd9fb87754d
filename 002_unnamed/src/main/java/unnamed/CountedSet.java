package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * A set whose size is supplied by {@link #computeSize()}.
 */
public abstract class CountedSet<E> extends AbstractSet<E> implements Set<E>, yn6 {

    public CountedSet() {
    }

    public abstract int computeSize();

    @Override
    public final int size() {
        // Recomputed on every call; nothing is cached.
        return computeSize();
    }

    public CountedSet(int ignored) {
    }
}
