/*
 * Abstract set whose removeAll and retainAll reject a null argument before doing any work.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class FilteringSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // Calling getClass() on the argument throws NullPointerException when it is null.
        collection.getClass();
        // A CollectionWithSet is swapped for its set view, so the size test and contains() below
        // work on a set.
        if (collection instanceof CollectionWithSet) {
            collection = ((CollectionWithSet) collection).asSet();
        }
        boolean isSet = collection instanceof Set;
        boolean changed = false;
        // iterate over this set when the other set is larger, otherwise remove element by element
        if (isSet && collection.size() > this.size()) {
            Iterator iterator = this.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        // Non-sets, and sets no larger than this one, are removed element by element; changed
        // turns true if any removal succeeded.
        for (Object o : collection) {
            changed |= this.remove(o);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll((Collection) collection);
    }
}
