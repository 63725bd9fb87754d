/*
 * Base for read-only sets that gives Set equality and hashing from size(), containsAll and
 * iteration. The iterator here throws, so hashCode works only in subclasses that override
 * iterator().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class ReadOnlyAbstractSet extends kotlin.collections.a implements Set {
    public static final SetCompanion Companion = new SetCompanion(null);

    public ReadOnlyAbstractSet() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        // Equal size plus containment of every element of the other set gives Set equality,
        // whatever the order.
        if (size() != set.size()) {
            return false;
        }
        return containsAll((Collection) set);
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        // Sums the element hashes, with null counted as 0. This matches the Set.hashCode contract,
        // so the result does not depend on iteration order.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            i += element != null ? element.hashCode() : 0;
        }
        return i;
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ReadOnlyAbstractSet(int i) {
        super(0);
    }
}
